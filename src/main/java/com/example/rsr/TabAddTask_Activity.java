/*
 * Form fragment that adds a task for an employee: it reads the task text and a start and end date,
 * checks that each is filled in, and posts them with today's date to the add-task endpoint.
 * onCreateView records today's date. onActivityCreated then finds the views through the host
 * activity, chooses whose id to send, makes the date fields picker-only and builds the two date
 * dialogs. handleResponse reads the server's JSON reply and shows its message.
 */
package com.example.rsr;

import android.app.DatePickerDialog;
import android.app.Fragment;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bbg.rsr.R;
import com.example.rsr.utils.ApiEndpoints;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TabAddTask_Activity extends Fragment implements View.OnClickListener {

	EditText taskEditText;
	TextView startDateView,endDateView;
	Button submitButton;
	String taskText,startDate,endDate,formattedDate,empId;
	SessionManager session;
	SimpleDateFormat dateFormat;
	
	/**
	 * Both pickers open on today's date, and each listener is handed this fragment.
	 */
	private void initDatePickers() {
		startDateView.setOnClickListener(this);
		endDateView.setOnClickListener(this);
		final Calendar c = Calendar.getInstance();
		startDatePicker = new DatePickerDialog(getActivity(), new StartDateListener(this), c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		endDatePicker = new DatePickerDialog(getActivity(), new EndDateListener(this), c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
	}

	/**
	 * The result always has the yyyy-MM-dd shape: ten characters, with month and day zero-padded;
	 * it is sent as created_date.
	 */
	private void setCurrentDate() {
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		formattedDate = df.format(c.getTime());
		Log.e("formattedDate",formattedDate);
	}

	/**
	 * The request object is not kept, so building it with these parameters is all this method does
	 * to send them.
	 */
	private void submitTask(){
		Map<String, String> params = new HashMap<String, String>();
		params.put("guid", session.getGuid());
		params.put("a_id",empId);
		params.put("add_task",taskText);
		params.put("starting_date", startDate);
		params.put("ending_date",endDate);
		params.put("created_date",formattedDate);
		new AddTaskRequest(this,getActivity(), ApiEndpoints.addTaskUrl,params, "Please wait...");
	}
	private DatePickerDialog startDatePicker,endDatePicker;

	/**
	 * TYPE_NULL keeps the keyboard from editing the date fields, so dates come only from the
	 * pickers; focus starts on the start date.
	 */
	private void setupDateFields() {
		startDateView.setInputType(InputType.TYPE_NULL);
		startDateView.requestFocus();
		endDateView.setInputType(InputType.TYPE_NULL);
	}

	@Override
	public void onClick(View view) {
		// Dates are taken as the text shown in their views, in whatever form the picker listeners
		// write there.
		if (view == startDateView) 
			startDatePicker.show();
		else if (view == endDateView)
			endDatePicker.show();
		else if(view == submitButton){
			taskText = taskEditText.getText().toString();
			endDate = endDateView.getText().toString();
			startDate = startDateView.getText().toString();
			Log.e("taskText",taskText);
			// Checks run in the order task, start date, end date; only the first empty one is
			// reported, and nothing is sent until all three are non-empty.
			if (taskText.isEmpty()) 
				Toast.makeText(getActivity(),"Please Add the Task.", Toast.LENGTH_LONG).show();
			else if(startDate.isEmpty())
				Toast.makeText(getActivity(),"Please select starting date..", Toast.LENGTH_LONG).show();
			else if(endDate.isEmpty())
				Toast.makeText(getActivity(),"Please select ending date..", Toast.LENGTH_LONG).show();
			else {
				submitTask();
			}
		}
	}
	/**
	 * Expects a JSON object with string keys result and msg; msg is toasted only when result is
	 * failure or success, any other value shows nothing, and malformed JSON or a missing key is
	 * printed and dropped.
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
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.activity_addtask,
				container, false);
		setCurrentDate();
		return rootView;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		session=new SessionManager(getActivity());
		// Views are found through the activity rather than the inflated root, relying on the
		// fragment's view already being in the activity by this callback.
		taskEditText = (EditText) getActivity().findViewById(R.id.editTextTask);
		startDateView = (TextView) getActivity().findViewById(R.id.selectdateTaskFrom);
		endDateView = (TextView) getActivity().findViewById(R.id.selectdateTaskEnd);
		submitButton = (Button) getActivity().findViewById(R.id.button_task_submit);
		dateFormat=new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		// User type "1" sends the employee picked in the list; any other type sends the user's own
		// id.
		if(session.getEmpType().equals("1"))
			 empId=session.getSelectedEmployeeId();
		else
			empId=session.getEmpId();
		Log.e("empIDT",""+empId);
		submitButton.setOnClickListener(this);
		setupDateFields();
		initDatePickers();
	}
}
