/*
 * The page builds its whole view in code as a vertical layout: a read-back button, a text view for
 * the params, and an ActionView form below them. Pressing the button asks the form for a filled
 * action through obtainAction and shows that action's params map as text. The action class travels
 * in the fragment arguments, so pages must be made through newInstance, because requireArguments
 * throws when a fragment has no arguments.
 */
package com.privobex.weichai.demo.rxd;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.privobex.weichai.demo.rxd.widget.ActionView;
import com.privobex.weichai.sdk.action.BaseAction;

/**
 * Page of one action scene: a button that reads the form back and shows the params, the params
 * read, and the form. The action class is kept in the arguments so the page can be re-created.
 */
public class ActionScenePage extends Fragment {
    private static final String ACTION_CLASS = "action_class";

    static ActionScenePage newInstance(Class<? extends BaseAction> actionClass) {
        Bundle args = new Bundle();
        // A Class object is Serializable, so the action class itself can go into the bundle and be
        // read back after re-creation.
        args.putSerializable(ACTION_CLASS, actionClass);
        ActionScenePage page = new ActionScenePage();
        page.setArguments(args);
        return page;
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order of adding matters: RxdDemoActivityTest reaches the button, the text and the
        // form as children 0, 1 and 2.
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);

        Button obtainButton = new Button(getContext());
        obtainButton.setText("读取参数");
        layout.addView(obtainButton);

        TextView paramsView = new TextView(getContext());
        layout.addView(paramsView);

        ActionView actionView = new ActionView(getContext());
        // The cast is unchecked, but the bundle only ever holds the BaseAction subclass that
        // newInstance put there.
        actionView.setAction((Class<? extends BaseAction>) requireArguments().getSerializable(ACTION_CLASS));
        // A height of 0 with weight 1 gives the form all the height that the button and the text
        // leave.
        layout.addView(actionView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        // Each click reads the form again, so the text shows only the latest read, for example
        // {clientId=client-1}, in the order the params were added.
        obtainButton.setOnClickListener(v -> paramsView.setText(actionView.obtainAction().getParams().toString()));
        return layout;
    }
}
