package com.torvovan.car_key_simulator.activity;

/**
 * Key screen of the Porsche 991: the same key as Mercedes_Cls_Activity, playing this car's sounds
 * from the "name" extra.
 */
public class Porsche_991_Activity extends Mercedes_Cls_Activity {
}
