/*
 * Keeps a list of fragments in one container, showing the one at a given index and hiding the
 * rest. addAll must run first, so the list matches what was added; switchFragment then indexes
 * that list.
 */
package com.ralrirex.ttnew.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * 在同一个容器里管理多个 Fragment，通过 show/hide 切换
 */
public class FragmentManagerHelper {
    private FragmentManager mFragmentManager;
    private int mContainerViewId;
    private List<Fragment> mFragments = new ArrayList<>();

    public FragmentManagerHelper(FragmentManager fragmentManager, int containerViewId) {
        this.mFragmentManager = fragmentManager;
        this.mContainerViewId = containerViewId;
    }

    /**
     * 一次性全部添加到容器中，先都隐藏
     */
    public void addAll(List<Fragment> fragments) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(mContainerViewId, fragment);
            transaction.hide(fragment);
        }
        // commitNow applies the transaction before returning, so the fragments are attached and
        // hidden by the time the list is updated.
        transaction.commitNow();
        mFragments.addAll(fragments);
    }

    /**
     * 显示第 index 个，隐藏其余
     */
    public void switchFragment(int index) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // An index outside the list matches no entry, so every fragment ends up hidden.
        for (int i = 0; i < mFragments.size(); i++) {
            if (i == index) {
                transaction.show(mFragments.get(i));
            } else {
                transaction.hide(mFragments.get(i));
            }
        }
        transaction.commitNow();
    }
}
