/*
 * Switches the fragment shown in a container. It reuses a fragment already added under the class
 * simple name as its tag, and otherwise creates a new one through the no-argument constructor and
 * adds it with that tag. The current fragment is hidden, the step can be put on the back stack,
 * and the transaction is committed allowing state loss.
 */
package com.ng.mangazone.utils;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentSwitcher {


    /**
     * 切换waitingFragment指定的fragment
     * 如果已经存在此fragment,则显示此
     * 如果不存在,则创建之,并显示  创建的参数可选
     * 同时隐藏curFragment
     *
     * @param fm
     * @param container
     * @param curFragment
     * @param waitingFragment
     * @param params
     * @param addToBackStack
     */
    public static Fragment switchFragment(FragmentManager fm, int container, Fragment curFragment,
                                          Class<? extends Fragment> waitingFragment, Bundle params, boolean addToBackStack) {
        Fragment nextFragment = null;

        FragmentTransaction ft = fm.beginTransaction();
        // Fragments are looked up by simple class name, so two fragment classes with the same
        // simple name in different packages share one tag.
        String tag = waitingFragment.getSimpleName();

        // 如果存在其它的fragment,则切换之,复用
        nextFragment = fm.findFragmentByTag(tag);

        if (null != nextFragment) {
            // If the requested fragment is already the current one, no transaction is committed;
            // params are merged only when it already has arguments.
            if (nextFragment == curFragment) {// 当前显示的就是此fragment
                // 需要更新参数
                Bundle b = nextFragment.getArguments();
                if (b != null && params != null) {
                    b.putAll(params);
                }
            } else {
                if (curFragment != null) {
                    ft.hide(curFragment);
                }
                ft.show(nextFragment);
                // 支持返回上一个fragment
                if (addToBackStack) {
                    ft.addToBackStack(null);
                }

                // Unlike commit, this does not throw after the activity has saved its state, but
                // the change can then be lost when the state is restored.
                ft.commitAllowingStateLoss();
            }

            return nextFragment;
        }

        // 不存在,则新建需要显示的fragment
        Fragment newFragment = null;
        try {
            // Needs a public no-argument constructor; if creation fails, the error is printed and
            // newFragment stays null.
            newFragment = waitingFragment.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        if (newFragment != null) {
            // Params are merged into existing arguments, or become the arguments if there are
            // none; empty params are ignored.
            if (params != null && !params.isEmpty()) {
                Bundle b = newFragment.getArguments();
                if (b != null) {
                    b.putAll(params);
                }else{
                    newFragment.setArguments(params);
                }
            }
        }
        if (curFragment != null)
            ft.hide(curFragment);

        ft.add(container, newFragment, tag);
        // 支持返回上一个fragment
        if (addToBackStack) {
            ft.addToBackStack(null);
        }

        ft.commitAllowingStateLoss();
        return newFragment;
    }
}
