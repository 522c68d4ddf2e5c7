package com.torvovan.car_key_simulator.activity;

/**
 * Key screen of the Nissan GT-R: the same key as Mercedes_Cls_Activity, playing this car's sounds
 * from the "name" extra.
 */
public class Nissan_Gtr_Activity extends Mercedes_Cls_Activity {
}
