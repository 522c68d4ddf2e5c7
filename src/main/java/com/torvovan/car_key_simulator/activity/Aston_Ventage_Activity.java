package com.torvovan.car_key_simulator.activity;

/**
 * Key screen of the Aston Martin Vantage: the same key as Mercedes_Cls_Activity, playing this car's sounds
 * from the "name" extra.
 */
public class Aston_Ventage_Activity extends Mercedes_Cls_Activity {
}
