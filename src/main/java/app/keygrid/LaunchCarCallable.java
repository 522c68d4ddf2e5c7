/*
 * Performs the launch for a tapped grid cell. It reads the adapter and position from the
 * ItemClickListener it wraps, picks a car activity class by position, and starts it with the
 * cell's file name as the "name" extra. ItemClickListener passes an instance to
 * CarKey_Main_Activity.showAdThen rather than launching directly.
 */
package app.keygrid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.newAds2021.adsmodels.AdsPrefernce;
import com.torvovan.car_key_simulator.activity.Alfa_Giulia_Activity;
import com.torvovan.car_key_simulator.activity.Aston_Ventage_Activity;
import com.torvovan.car_key_simulator.activity.Audi_R8_Activity;
import com.torvovan.car_key_simulator.activity.BMW_I8_2_Activity;
import com.torvovan.car_key_simulator.activity.BMW_I8_Activity;
import com.torvovan.car_key_simulator.activity.BMW_m6_Activity;
import com.torvovan.car_key_simulator.activity.Bugatti_Veyron_2_Activity;
import com.torvovan.car_key_simulator.activity.Bugatti_Veyron_Activity;
import com.torvovan.car_key_simulator.activity.Ferrari_Enzo_Activity;
import com.torvovan.car_key_simulator.activity.Ford_Focus_Rs_Activity;
import com.torvovan.car_key_simulator.activity.Jaguar_F_Type_Activity;
import com.torvovan.car_key_simulator.activity.Jeep_Wrangler_Activity;
import com.torvovan.car_key_simulator.activity.Lamborghini_Gallardo_Activity;
import com.torvovan.car_key_simulator.activity.Maserati_Gt_Activity;
import com.torvovan.car_key_simulator.activity.Mercedes_Cls_Activity;
import com.torvovan.car_key_simulator.activity.Mercedes_S_Class_Activity;
import com.torvovan.car_key_simulator.activity.Nissan_Gtr_Activity;
import com.torvovan.car_key_simulator.activity.Pagani_Zonda_Activity;
import com.torvovan.car_key_simulator.activity.Porsche_991_Activity;
import com.torvovan.car_key_simulator.activity.Ram_Trx_Activity;
import com.torvovan.car_key_simulator.activity.Subaru_Impreza_Activity;
import com.torvovan.car_key_simulator.activity.Tesla_Model_S_Activity;

import java.util.concurrent.Callable;

public class LaunchCarCallable implements Callable {
    /**
     * Both the adapter and the position come from final fields of this listener, read when call
     * runs.
     */
    public final ItemClickListener listener;

    public LaunchCarCallable(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Object call() {
        KeyGridAdapter adapter = this.listener.adapter;
        int position = this.listener.position;
        Activity activity = adapter.activity;
        AdsPrefernce adsPrefernce = new AdsPrefernce(activity);
        // The adapter constructor sets this to the same Activity as adapter.activity. It both
        // builds the Intent and starts it.
        Context context = adapter.context;

        // Pick the car screen for the tapped grid position
        Class activityClass;
        // Positions 0 to 21 each map to their own screen; for example, position 8 launches
        // Ferrari_Enzo_Activity.
        switch (position) {
            case 0:
                activityClass = Alfa_Giulia_Activity.class;
                break;
            case 1:
                activityClass = Aston_Ventage_Activity.class;
                break;
            case 2:
                activityClass = Audi_R8_Activity.class;
                break;
            case 3:
                    activityClass = BMW_I8_2_Activity.class;

                break;
            case 4:
                activityClass = BMW_I8_Activity.class;
                break;
            case 5:
                activityClass = BMW_m6_Activity.class;
                break;
            case 6:
                    activityClass = Bugatti_Veyron_2_Activity.class;
                break;
            case 7:
                activityClass = Bugatti_Veyron_Activity.class;
                break;
            case 8:
                activityClass = Ferrari_Enzo_Activity.class;
                break;

            case 9:
                activityClass = Ford_Focus_Rs_Activity.class;
                break;
            case 10:
                    activityClass = Jaguar_F_Type_Activity.class;
                break;
            case 11:
                activityClass = Jeep_Wrangler_Activity.class;
                break;
            case 12:
                activityClass = Lamborghini_Gallardo_Activity.class;
                break;
            case 13:
                    activityClass = Maserati_Gt_Activity.class;

                break;
            case 14:
                activityClass = Mercedes_Cls_Activity.class;
                break;
            case 15:
                    activityClass = Mercedes_S_Class_Activity.class;

                break;
            case 16:
                activityClass = Nissan_Gtr_Activity.class;
                break;
            case 17:
                    activityClass = Pagani_Zonda_Activity.class;
                break;
            case 18:
                activityClass = Porsche_991_Activity.class;
                break;
            case 19:
                    activityClass = Ram_Trx_Activity.class;
                break;
            case 20:
                    activityClass = Subaru_Impreza_Activity.class;
                break;

            case 21:
                    activityClass = Tesla_Model_S_Activity.class;
                break;

            // Any other position, whether negative or 22 and up, opens Alfa_Giulia_Activity, the
            // same screen as position 0.
            default:
                activityClass = Alfa_Giulia_Activity.class;
                break;
        }
        Intent intent = new Intent(context, activityClass);
        // The position must be a valid index into items, or get throws IndexOutOfBoundsException
        // before anything launches. The screen depends only on the position while the name comes
        // from items, so reordering items changes the name passed but not the screen opened.
        intent.putExtra("name", adapter.items.get(position));
        adapter.context.startActivity(intent);
        // Always returns null; starting the activity is the only effect.
        return null;
    }


}
