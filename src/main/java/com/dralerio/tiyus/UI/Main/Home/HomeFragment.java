package com.dralerio.tiyus.UI.Main.Home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dralerio.sports.R;
import com.dralerio.tiyus.UI.Basic.BasicFragment;

/**
 * The home tab: one entry for each feed that BodyActivity lists.
 */
public class HomeFragment extends BasicFragment implements View.OnClickListener {

    public HomeFragment() {
        super(R.layout.fragment_home);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.tv_xiehui).setOnClickListener(this);
        view.findViewById(R.id.tv_yundong).setOnClickListener(this);
        view.findViewById(R.id.tv_xinwen).setOnClickListener(this);
        view.findViewById(R.id.tv_saishi).setOnClickListener(this);
    }

    /**
     * Opens the feed whose entry was tapped: the entry's word is its title and its tag the "index"
     * extra that BodyActivity reads.
     */
    @Override
    public void onClick(View view) {
        startActivity(new Intent(getActivity(), BodyActivity.class)
                .putExtra("title", ((TextView) view).getText().toString())
                .putExtra("index", (String) view.getTag()));
    }

    /**
     * Rebuilds this tab's view, so it is drawn anew.
     */
    public void upDateUI() {
        getParentFragmentManager().beginTransaction().detach(this).commitNow();
        getParentFragmentManager().beginTransaction().attach(this).commitNow();
    }
}
