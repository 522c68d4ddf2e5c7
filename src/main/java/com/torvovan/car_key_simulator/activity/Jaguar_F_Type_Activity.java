package com.torvovan.car_key_simulator.activity;

/**
 * Key screen of the Jaguar F-Type: the same key as Mercedes_Cls_Activity, playing this car's sounds
 * from the "name" extra.
 */
public class Jaguar_F_Type_Activity extends Mercedes_Cls_Activity {
}
