package com.raltetix.android.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.raltetix.android.R;

import unnamed.CommonUtils;
import unnamed.SessionManager;

/**
 * Onboarding slides shown on the first start only. Skipping them or passing the last one stores
 * the object "slideone", which tells MainActivity not to show them again, and opens the phone
 * login form.
 */
public class SplashScreenActivity extends AppCompatActivity {

    public static final int[] SLIDE_IMAGES = {R.drawable.ico_circle_topup, R.drawable.ico_circle_transfer,
            R.drawable.ico_circle_pulsa};
    public static final String[][] SLIDES_TL = {
            {"Karteira iha ita-nia telemovel", "Rai osan no selu ho seguru, iha fatin hotu."},
            {"Haruka osan", "Transfere osan ba kolega no ba konta bankaria ho lalais."},
            {"Sosa pulsa no token", "Sosa pulsa no token eletrisidade iha aplikasaun ida deit."}};
    public static final String[][] SLIDES_EN = {
            {"A wallet on your phone", "Keep money and pay safely, wherever you are."},
            {"Send money", "Transfer money to friends and to bank accounts in moments."},
            {"Buy airtime and tokens", "Buy airtime and electricity tokens in one app."}};

    public ViewPager pager;
    public TextView pageText;
    public Button skipButton, nextButton;
    public String[][] slides;
    public boolean english;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        pager = findViewById(R.id.splash_pager);
        pageText = findViewById(R.id.splash_page);
        skipButton = findViewById(R.id.splash_skip);
        nextButton = findViewById(R.id.splash_next);

        english = "en".equals(new SessionManager(this).getPreferences().getString("tl", ""));
        slides = english ? SLIDES_EN : SLIDES_TL;
        if (english) {
            skipButton.setText("SKIP");
        }

        pager.setAdapter(new SlideAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        showPage(0);

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishSlides();
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int next = pager.getCurrentItem() + 1;
                if (next < slides.length) {
                    pager.setCurrentItem(next);
                } else {
                    finishSlides();
                }
            }
        });
        CommonUtils.applyFont(this, findViewById(R.id.splash_root), "fonts/dokuregular.ttf");
    }

    public void showPage(int position) {
        pageText.setText((position + 1) + " / " + slides.length);
        boolean last = position == slides.length - 1;
        if (english) {
            nextButton.setText(last ? "START" : "NEXT");
        } else {
            nextButton.setText(last ? "HAHU" : "TUIR MAI");
        }
    }

    /** Marks the slides as seen and goes on to the phone login form. */
    public void finishSlides() {
        CommonUtils.saveObject("slideone", this, "seen");
        startActivity(new Intent(this, LoginHPForm.class));
        finish();
    }

    /** One page per slide: picture, title and text. */
    public class SlideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return slides.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = LayoutInflater.from(container.getContext()).inflate(R.layout.item_splash_slide, container, false);
            ((ImageView) page.findViewById(R.id.slide_image)).setImageResource(SLIDE_IMAGES[position]);
            ((TextView) page.findViewById(R.id.slide_title)).setText(slides[position][0]);
            ((TextView) page.findViewById(R.id.slide_text)).setText(slides[position][1]);
            CommonUtils.applyFont(SplashScreenActivity.this, page, "fonts/dokuregular.ttf");
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
