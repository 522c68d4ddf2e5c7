package com.torvovan.car_key_simulator.activity;

/**
 * Key screen of the Alfa Romeo Giulia: the same key as Mercedes_Cls_Activity, playing this car's sounds
 * from the "name" extra.
 */
public class Alfa_Giulia_Activity extends Mercedes_Cls_Activity {
}
