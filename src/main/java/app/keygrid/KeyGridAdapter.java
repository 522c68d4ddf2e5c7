/*
 * Fills a grid with one cell per file name in items. Each cell shows a thumbnail loaded from the
 * app's asset thumbs folder, a title-cased label made from the file name, and one of eight color
 * tints chosen by position. Each bind attaches an ItemClickListener that holds this adapter and
 * the cell position. That is how LaunchCarCallable later reaches items, activity and context.
 */
package app.keygrid;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.carkey.remote.simulator.R;

import java.util.ArrayList;

public class KeyGridAdapter extends BaseAdapter {
    /**
     * Set to the same Activity as context in the constructor. ItemClickListener checks its type,
     * and getView resolves every tint color through it.
     */
    public Activity activity;
    public  ArrayList<String> items = new ArrayList<>();
    /**
     * This field is static, so all instances share one inflater. Each constructor overwrites it,
     * and getView always inflates through the most recently set one.
     */
    public static LayoutInflater inflater = null;

    public Activity context;
    @SuppressLint("WrongConstant")
    public KeyGridAdapter(Activity context, ArrayList<String> arrayList, ArrayList<String> fileNames) {
        this.context = context;
        // fileNames becomes the item list. It drives getCount, the thumbnail path, the label and
        // the "name" extra that LaunchCarCallable sends.
        this.items = fileNames;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        imageBaseUrl = "file:///android_asset/thumbs/";
        this.activity = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, boxed, not the file name at that position.
        return Integer.valueOf(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public String imageBaseUrl;

    @Override
    @SuppressLint("ResourceAsColor")
    public View getView(int i, View view, ViewGroup viewGroup) {
        View currentView = view;
        // A recycled row keeps its previous image, text, tints and listener, which is why every
        // one of them is set again below on each call.
        if (view == null) {
            currentView = inflater.inflate(R.layout.item_key, null);
        }
        ImageView imageView = (ImageView) currentView.findViewById(R.id.image_view);
        ImageView iv_car = (ImageView) currentView.findViewById(R.id.iv_car);
        LinearLayout cv_img = (LinearLayout) currentView.findViewById(R.id.cv_img);
        LinearLayout linearLayout = (LinearLayout) currentView.findViewById(R.id.ll_item);
        TextView tv_name = (TextView) currentView.findViewById(R.id.tv_name);
        tv_name.setSelected(true);


        // Loaded on every bind, so a recycled view is pointed at the current cell's thumbnail.
        Glide.with(this.context).load(this.imageBaseUrl + this.items.get(i)).into(imageView);

        // Turn the file name into a title-cased label
        String now = items.get(i).replaceAll(".jpg", "").replaceAll("-", " ");
        StringBuilder myString = new StringBuilder();
        boolean nextTitleCase = true;
        for (char c : now.toCharArray()) {
            if (nextTitleCase)
                c = Character.toUpperCase(c);
            else
                c = Character.toLowerCase(c);
            myString.append(c);
            // Decided from the character just written, so the first character and every one after
            // a space, apostrophe or slash is upper-cased and the rest lower-cased. For example,
            // "alfa-giulia.jpg" becomes "alfa giulia" and then "Alfa Giulia", while "BMW" would
            // read "Bmw".
            nextTitleCase = " '-/".indexOf(c) >= 0;
        }
        tv_name.setText(myString.toString());


        ColorStateList colorStateList;
        // The position picks one of eight colors cyclically: 0 gives one, 1 three, 2 two, 3 four,
        // 4 five, 5 six, 6 seven and 7 eight. Position 9 repeats the color of position 1. The same
        // tint goes to the cell background, the car icon, the thumbnail foreground and, through
        // colorStateList, the label text.
        if (i % 8 == 0) {
            linearLayout.setBackgroundTintList(activity.getColorStateList(R.color.one));
            iv_car.setImageTintList(activity.getColorStateList(R.color.one));
            imageView.setForegroundTintList(activity.getColorStateList(R.color.one));
            colorStateList = activity.getColorStateList(R.color.one);
        } else if (i % 8 == 1) {
            linearLayout.setBackgroundTintList(activity.getColorStateList(R.color.three));
            iv_car.setImageTintList(activity.getColorStateList(R.color.three));
            imageView.setForegroundTintList(activity.getColorStateList(R.color.three));
            colorStateList = activity.getColorStateList(R.color.three);
        } else if (i % 8 == 2) {
            linearLayout.setBackgroundTintList(activity.getColorStateList(R.color.two));
            iv_car.setImageTintList(activity.getColorStateList(R.color.two));
            imageView.setForegroundTintList(activity.getColorStateList(R.color.two));
            colorStateList = activity.getColorStateList(R.color.two);
        } else if (i % 8 == 3) {
            linearLayout.setBackgroundTintList(activity.getColorStateList(R.color.four));
            iv_car.setImageTintList(activity.getColorStateList(R.color.four));
            imageView.setForegroundTintList(activity.getColorStateList(R.color.four));
            colorStateList = activity.getColorStateList(R.color.four);
        } else if (i % 8 == 4) {
            linearLayout.setBackgroundTintList(activity.getColorStateList(R.color.five));
            iv_car.setImageTintList(activity.getColorStateList(R.color.five));
            imageView.setForegroundTintList(activity.getColorStateList(R.color.five));
            colorStateList = activity.getColorStateList(R.color.five);
        } else if (i % 8 == 5) {
            linearLayout.setBackgroundTintList(activity.getColorStateList(R.color.six));
            iv_car.setImageTintList(activity.getColorStateList(R.color.six));
            imageView.setForegroundTintList(activity.getColorStateList(R.color.six));
            colorStateList = activity.getColorStateList(R.color.six);
        } else if (i % 8 != 7) {
            linearLayout.setBackgroundTintList(activity.getColorStateList(R.color.seven));
            iv_car.setImageTintList(activity.getColorStateList(R.color.seven));
            imageView.setForegroundTintList(activity.getColorStateList(R.color.seven));
            colorStateList = activity.getColorStateList(R.color.seven);
        } else {
            linearLayout.setBackgroundTintList(activity.getColorStateList(R.color.eight));
            iv_car.setImageTintList(activity.getColorStateList(R.color.eight));
            imageView.setForegroundTintList(activity.getColorStateList(R.color.eight));
            colorStateList = activity.getColorStateList(R.color.eight);
        }


        // Every branch above assigns colorStateList, so the label always gets the cell's tint.
        tv_name.setTextColor(colorStateList);





        cv_img.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down));
        // A fresh listener on each bind replaces any listener left on a recycled view, so a tap
        // reports this cell's current position.
        imageView.setOnClickListener(new ItemClickListener(KeyGridAdapter.this, i));
        return currentView;
    }
}
