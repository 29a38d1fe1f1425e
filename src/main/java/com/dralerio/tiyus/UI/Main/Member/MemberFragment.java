/*
 * The tab's layout is inflated through the BasicFragment constructor. Once the view exists, the
 * agreement entry starts UserAgreementActivity from the hosting activity.
 */
package com.dralerio.tiyus.UI.Main.Member;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dralerio.sports.R;
import com.dralerio.tiyus.UI.Basic.BasicFragment;

/**
 * The member tab, with the entry that opens the user agreement.
 */
public class MemberFragment extends BasicFragment {

    public MemberFragment() {
        super(R.layout.fragment_member);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.tv_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MainActivityTest checks that this tap starts this package's
                // UserAgreementActivity.
                startActivity(new Intent(getActivity(), UserAgreementActivity.class));
            }
        });
    }
}
