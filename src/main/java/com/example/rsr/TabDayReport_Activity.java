/*
 * Fragment for a daily work report: the user types what was done today, and on submit the text,
 * the session guid and today's date go to the day-report endpoint. The reply's message is toasted
 * and the list view is bound again to reportList.
 */
package com.example.rsr;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.bbg.rsr.R;
import com.example.rsr.adapter.TodayWorkAdapter;
import com.example.rsr.utils.ApiEndpoints;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TabDayReport_Activity extends Fragment implements View.OnClickListener{

	EditText reportEditText;
	Button submitButton;
	String todayWork,createdDate,guid;
	SessionManager session;
	ListView reportListView;
	ArrayList reportList = new ArrayList();

	private void setCurrentDate() {
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		createdDate = df.format(c.getTime());
		Log.e("formattedDate",createdDate);
	}
	/**
	 * guid was read from the session when the view was created, not at send time.
	 */
	private void  submitReport(){
		Map<String, String> params = new HashMap<String, String>();
		params.put("guid", guid);
		params.put("today_work",todayWork);
		params.put("created_date", createdDate);
		new DayReportRequest(this,getActivity(), ApiEndpoints.dayReportUrl,
				params, "Please wait...");
	}
	/**
	 * The reply has the same shape as the other forms, with result and msg strings; any other
	 * result shows no toast, and a parse error also skips rebinding the list.
	 */
	void handleResponse(final String response) {
		Log.e("dtails", response);
		try {
			JSONObject object = new JSONObject(response);
			final String result = object.getString("result");
			String message = object.getString("msg");
			if (result.equals("failure")) {
				Toast.makeText(getActivity(),message, Toast.LENGTH_LONG).show();
			} else if (result.equals("success")) {
				Toast.makeText(getActivity(),message, Toast.LENGTH_LONG).show();
			}
			reportListView.setAdapter(new TodayWorkAdapter(getActivity(), reportList));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Views come from the inflated root here, so they exist before the fragment joins the
		// activity.
		View rootView = inflater.inflate(R.layout.activity_taskdayreport,container, false);
		reportEditText =(EditText)rootView.findViewById(R.id.editTextDayreport);
		submitButton=(Button)rootView.findViewById(R.id.buttonDayWork);
		reportListView=(ListView)rootView.findViewById(R.id.listViewDayReport);
		session=new SessionManager(getActivity());
		guid=session.getGuid();
		submitButton.setOnClickListener(this);
		setCurrentDate();
		return rootView;
	}
	@Override
	public void onClick(View view) {
		if(view== submitButton){
			todayWork= reportEditText.getText().toString();
			// Empty text is refused with a toast; text of only spaces still counts as filled and
			// is sent.
			if(todayWork.isEmpty()){
				Toast.makeText(getActivity(),"Please Add the Task.", Toast.LENGTH_LONG).show();
			}
			else {
				submitReport();
			}
		}
	}
}
