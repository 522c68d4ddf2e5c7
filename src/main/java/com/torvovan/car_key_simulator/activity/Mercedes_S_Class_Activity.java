package com.torvovan.car_key_simulator.activity;

/**
 * Key screen of the Mercedes S-Class: the same key as Mercedes_Cls_Activity, playing this car's sounds
 * from the "name" extra.
 */
public class Mercedes_S_Class_Activity extends Mercedes_Cls_Activity {
}
