// Stand-in for AppIntro's AppIntroFragment: a slide with title, image and description on a coloured page.
package com.github.appintro;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class AppIntroFragment extends Fragment {

    public static AppIntroFragment createInstance(CharSequence title, CharSequence description, int imageDrawable,
                                                  int backgroundColorRes, int titleColorRes, int descriptionColorRes) {
        Bundle args = new Bundle();
        args.putCharSequence("title", title);
        args.putCharSequence("description", description);
        args.putInt("image", imageDrawable);
        args.putInt("background", backgroundColorRes);
        args.putInt("titleColor", titleColorRes);
        args.putInt("descriptionColor", descriptionColorRes);
        AppIntroFragment fragment = new AppIntroFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the page in code rather than inflating AppIntro's slide layout, so none of that
        // layout's view ids, padding or styling exist here, and the title size is fixed at 24sp.
        Context context = inflater.getContext();
        Bundle args = getArguments();
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        page.setBackgroundColor(context.getColor(args.getInt("background")));
        TextView title = new TextView(context);
        title.setText(args.getCharSequence("title"));
        title.setTextColor(context.getColor(args.getInt("titleColor")));
        title.setTextSize(24);
        ImageView image = new ImageView(context);
        image.setImageResource(args.getInt("image"));
        TextView description = new TextView(context);
        description.setText(args.getCharSequence("description"));
        description.setTextColor(context.getColor(args.getInt("descriptionColor")));
        page.addView(title);
        page.addView(image);
        page.addView(description);
        return page;
    }
}
