/*
 * Shows a status screen in place of normal content. initView binds views, caches the context and
 * the host activity's drawer, and writes a message from the "status" argument. The menu image
 * opens that drawer from the start edge, and onDestroyView unbinds and drops the drawer.
 */
package com.ixlevex.userapp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixlevex.userapp.R;
import com.ixlevex.userapp.base.BaseFragment;

import java.util.Objects;

public class OfflineFragment extends BaseFragment {
    Context context;
    DrawerLayout drawerLayout;
    Unbinder unbinder;
    @BindView(R.id.menu_img)
    ImageView menuImg;
    @BindView(R.id.status)
    TextView status;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_offline;
    }

    @Override
    public View initView(View v) {
        unbinder = ButterKnife.bind(this, v);
        this.context = getContext();
        // Looked up in the activity's layout, not the fragment's, so the host must contain
        // drawer_layout.
        this.drawerLayout = activity().findViewById(R.id.drawer_layout);

        Bundle args = getArguments();
        if (args != null) {
            String msg = args.getString("status");
            // When arguments exist they must hold "status", or requireNonNull throws. "banned"
            // maps to a string resource, and any other value is shown as raw text.
            switch (Objects.requireNonNull(msg)) {
                case "banned":
                    status.setText(R.string.banned_desc);
                    break;
                default:
                    status.setText(msg);
            }
        }
        return v;
    }

    @Override
    public void onError(Throwable e) {

    }

    @OnClick({R.id.menu_img})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.menu_img) {
            this.drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super clears the view fields while the fragment's view is still being
        // torn down.
        unbinder.unbind();
        drawerLayout = null;
        super.onDestroyView();
    }
}
