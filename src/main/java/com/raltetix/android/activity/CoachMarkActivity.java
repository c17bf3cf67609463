/*
 * Runs a swipeable walkthrough from a JSON string built in code. The string is parsed into nested
 * maps, and the entries under the first top-level key become the pages. A ViewPager with a circle
 * indicator shows those pages. Each inner key goes to subKeys and its value to subValues at the
 * same index, and the pager adapter receives both lists together. Pressing back closes the
 * walkthrough and stores a flag under dashboardCoach.
 */
package com.raltetix.android.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.raltetix.android.R;
import com.raltetix.android.util.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.CommonUtils;
import unnamed.PagerIndicator;
import unnamed.CoachMarkPagerAdapter;

public class CoachMarkActivity extends FragmentActivity {

    public List<String> bankNames;
    public CoachMarkPagerAdapter pagerAdapter;
    public ViewPager pager;
    public PagerIndicator indicator;
    public Map<String, Object> coachData;

    /**
     * subKeys and subValues are parallel lists: index i of one belongs with index i of the other,
     * so they must be filled and changed together.
     */
    public List<String> subKeys = new ArrayList<String>();
    public List<Object> subValues = new ArrayList<Object>();

    @Override
    public void onBackPressed() {
        finish();
        // finish only requests the close, so this save still runs before the method returns.
        CommonUtils.saveObject("dashboardCoach", this, "1");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coach_mark_view);

        String responseJson = "{\n" +
                "   \"Bank BNI\":{\n" +
                "      \"ATM BNI\":{\n" +
                "         \"image_header\":\"s1\",\n" +
                "         \"image_bg\":\"bg_wlk_01\",\n" +
                "         \"html_step\":[\n" +
                "         ]\n" +
                "      },\n" +
                "      \"SMS Banking\":{\n" +
                "         \"image_header\":\"s2\",\n" +
                "         \"image_bg\":\"bg_wlk_02\",\n" +
                "         \"html_step\":[\n" +
                "         ]\n" +
                "      },\n" +
                "      \"ATM BNI 2\":{\n" +
                "         \"image_header\":\"s3\",\n" +
                "         \"image_bg\":\"bg_wlk_03\",\n" +
                "         \"html_step\":[\n" +
                "         ]\n" +
                "      }\n" +
                "   }\n" +
                "}";
        coachData = CommonUtils.parseJsonMap(responseJson);
        // If parsing yields null, the method returns before the pager is set up and leaves an
        // empty layout.
        if(coachData == null)
            return;
        bankNames = new ArrayList<String>();
        // Only keys are collected here, and their order follows the map's iteration order, which
        // decides which key counts as first below.
        for(Map.Entry<String, Object> entry: coachData.entrySet()){
            try{
                bankNames.add(entry.getKey());
            }catch(Exception e){
                e.getMessage();
            }
        }
        // Pages come from bankNames.get(0) alone; with the JSON above that is the single top-level
        // key, so there are three pages, one per inner entry, each value being that entry's own
        // map.
        for(Map.Entry<String, Object> entry: ((Map<String, Object>)coachData.get(
                bankNames.get(0))).entrySet()){
            try{
                subKeys.add(entry.getKey());
                subValues.add(entry.getValue());
            }catch(Exception e){
            }
        }
        // Instantiating PagerAdapter
        pagerAdapter = new CoachMarkPagerAdapter(getSupportFragmentManager(),
                subKeys, subValues, this);
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(pagerAdapter);
        // Binding a CirclePageIndicator to the previously created ViewPager.
        indicator = (CirclePageIndicator)findViewById(R.id.indicator);
        indicator.setViewPager(pager);
        // Every callback is empty, so page changes trigger nothing beyond what the indicator draws
        // itself.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
            }
            @Override
            public void onPageScrollStateChanged(int position) {
            }
        });
    }

}
