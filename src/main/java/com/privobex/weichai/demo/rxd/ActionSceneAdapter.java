package com.privobex.weichai.demo.rxd;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.privobex.ids.action.annotation.ActionRequired;
import com.privobex.ids.action.annotation.NoteRequired;
import com.privobex.weichai.sdk.action.BaseAction;

import java.util.Arrays;
import java.util.List;

/**
 * One page per action scene, titled for its tab; each page is a form of the scene's action.
 */
public class ActionSceneAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"获取专家用户列表", "专家用户维护状态"};
    private static final List<Class<? extends BaseAction>> ACTIONS = Arrays.asList(AssiststateListAction.class, UpdateIsBusyAction.class);

    public ActionSceneAdapter(@NonNull FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return ActionScenePage.newInstance(ACTIONS.get(position));
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }

    /**
     * Params of the expert user list call.
     */
    static class AssiststateListAction extends BaseAction {
        @ActionRequired("客户端ID")
        String clientId;

        AssiststateListAction(Context context) {
        }
    }

    /**
     * Params of the expert user busy state call.
     */
    static class UpdateIsBusyAction extends BaseAction {
        @ActionRequired
        String userName;
        @NoteRequired("忙碌状态")
        int isBusy;

        UpdateIsBusyAction(Context context) {
        }
    }
}
