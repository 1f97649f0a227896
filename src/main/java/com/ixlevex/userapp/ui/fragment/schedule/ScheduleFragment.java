/*
 * Two platform pickers write formatted text into two fields, which are the only state between
 * picking and sending. The submit button copies the shared RIDE_REQUEST, adds the two values and
 * sends it through BookRidePresenter.rideNow. On success, MainActivity is told that a ride was
 * requested.
 */
package com.ixlevex.userapp.ui.fragment.schedule;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlevex.userapp.R;
import com.ixlevex.userapp.base.BaseActivity;
import com.ixlevex.userapp.base.BaseFragment;
import com.ixlevex.userapp.ui.activity.main.MainActivity;
import com.ixlevex.userapp.ui.fragment.book_ride.BookRideIView;
import com.ixlevex.userapp.ui.fragment.book_ride.BookRidePresenter;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * Picks a date and a time and sends RIDE_REQUEST with them (schedule_date yyyy-MM-dd,
 * schedule_time HH:mm) as a scheduled ride.
 */
public class ScheduleFragment extends BaseFragment implements BookRideIView {

    private final BookRidePresenter<ScheduleFragment> presenter = new BookRidePresenter<>();
    private TextView date;
    private TextView time;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_schedule;
    }

    @Override
    public View initView(View view) {
        presenter.attachView(this);
        date = view.findViewById(R.id.date);
        time = view.findViewById(R.id.time);
        // Taken once when the view is built, so the pickers always open at that moment, not at the
        // time of the tap.
        Calendar now = Calendar.getInstance();
        // The date picker's month is zero-based, hence month + 1: picking March gives month 2,
        // written as "…-03-…". Locale.US keeps ASCII digits whatever the device language.
        date.setOnClickListener(v -> new DatePickerDialog(activity(), (picker, year, month, day) ->
                date.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)),
                now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show());
        // The true argument selects 24-hour mode, so 7:05 PM is written as "19:05".
        time.setOnClickListener(v -> new TimePickerDialog(activity(), (picker, hour, minute) ->
                time.setText(String.format(Locale.US, "%02d:%02d", hour, minute)),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show());
        view.findViewById(R.id.schedule_request).setOnClickListener(v -> schedule());
        return view;
    }

    private void schedule() {
        // An empty field means that picker was never confirmed; nothing is sent until both are
        // set.
        if (date.length() == 0 || time.length() == 0) {
            Toast.makeText(activity(), R.string.choose_date_and_time, Toast.LENGTH_SHORT).show();
            return;
        }
        // A copy is made so the schedule keys never enter the shared map that later immediate
        // requests are built from.
        HashMap<String, Object> request = new HashMap<>(BaseActivity.RIDE_REQUEST);
        request.put("schedule_date", date.getText().toString());
        request.put("schedule_time", time.getText().toString());
        presenter.rideNow(request);
    }

    @Override
    public void onSuccess(Object object) {
        ((MainActivity) activity()).onRideRequested();
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }
}
