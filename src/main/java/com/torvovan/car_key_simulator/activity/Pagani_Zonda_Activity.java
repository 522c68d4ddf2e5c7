package com.torvovan.car_key_simulator.activity;

/**
 * Key screen of the Pagani Zonda: the same key as Mercedes_Cls_Activity, playing this car's sounds
 * from the "name" extra.
 */
public class Pagani_Zonda_Activity extends Mercedes_Cls_Activity {
}
