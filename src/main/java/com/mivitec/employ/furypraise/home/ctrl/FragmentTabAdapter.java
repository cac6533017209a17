package com.mivitec.employ.furypraise.home.ctrl;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import java.util.List;

/**
 * 底部RadioGroup与Fragment的切换
 *
 * The i-th radio button of the group shows the i-th fragment in the content frame. A fragment is
 * added the first time its button is checked and is then kept (hidden, not removed), so each tab
 * keeps its state. Tabs are switched inside one activity, so the fragment left gets onPause and a
 * kept fragment shown again gets onResume, as when coming back to a screen: the tabs refresh
 * their data there.
 */
public class FragmentTabAdapter implements RadioGroup.OnCheckedChangeListener {

    private FragmentActivity fragmentActivity;
    private List<Fragment> fragments;
    private int fragmentContentId;
    private RadioGroup rgs;
    /** 当前显示的页签，-1为尚未显示 */
    private int currentTab = -1;

    /**
     * Shows at once the fragment of the button checked now (the first one when none is).
     */
    public FragmentTabAdapter(FragmentActivity fragmentActivity, List<Fragment> fragments, int fragmentContentId,
            RadioGroup rgs) {
        this.fragmentActivity = fragmentActivity;
        this.fragments = fragments;
        this.fragmentContentId = fragmentContentId;
        this.rgs = rgs;
        rgs.setOnCheckedChangeListener(this);
        int index = indexOfButton(rgs.getCheckedRadioButtonId());
        showTab(index >= 0 ? index : 0);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int index = indexOfButton(checkedId);
        if (index >= 0 && index < fragments.size() && index != currentTab) {
            showTab(index);
        }
    }

    /** Position among the group's children of the button with this id, or -1. */
    private int indexOfButton(int checkedId) {
        for (int i = 0; i < rgs.getChildCount(); i++) {
            if (rgs.getChildAt(i).getId() == checkedId) {
                return i;
            }
        }
        return -1;
    }

    private void showTab(int index) {
        Fragment fragment = fragments.get(index);
        FragmentTransaction ft = fragmentActivity.getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            Fragment current = fragments.get(currentTab);
            if (current.isResumed()) {
                current.onPause();
            }
        }
        if (fragment.isAdded()) {
            fragment.onResume();
        } else {
            ft.add(fragmentContentId, fragment);
        }
        for (int i = 0; i < fragments.size(); i++) {
            Fragment f = fragments.get(i);
            if (i == index) {
                ft.show(f);
            } else if (f.isAdded()) {
                ft.hide(f);
            }
        }
        ft.commit();
        // Run now, so isAdded is true before the next check of a button.
        fragmentActivity.getSupportFragmentManager().executePendingTransactions();
        currentTab = index;
    }
}
