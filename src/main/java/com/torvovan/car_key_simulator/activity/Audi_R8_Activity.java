package com.torvovan.car_key_simulator.activity;

/**
 * Key screen of the Audi R8: the same key as Mercedes_Cls_Activity, playing this car's sounds
 * from the "name" extra.
 */
public class Audi_R8_Activity extends Mercedes_Cls_Activity {
}
