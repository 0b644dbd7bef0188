/*
 * Fragment listing one employee's tasks: once the activity exists it asks the task-list endpoint
 * for them if a network is up, and handleResponse turns the reply's data array into Task rows
 * shown in the list view. The session's user type decides whose tasks are fetched: type "1" uses
 * the selected employee, any other type uses the user's own id.
 */
package com.example.rsr;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.bbg.rsr.R;
import com.example.rsr.adapter.TaskListAdapter;
import com.example.rsr.model.Task;
import com.example.rsr.utils.ApiEndpoints;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TabMyTask_Activity extends Fragment{

	ListView taskListView;
	/**
	 * Never cleared here, so each reply is appended after the rows already held.
	 */
	ArrayList taskList = new ArrayList();
	SessionManager session;
	String employeeId,createdDate;
	int index;

	private void loadTasks(){
		Map<String, String> params = new HashMap<String, String>();
		params.put("guid", session.getGuid());
		if(session.getEmpType().equals("1"))
			params.put("a_id",session.getSelectedEmployeeId());
		else
			params.put("a_id",session.getEmpId());
		new TaskListRequest(this,getActivity(), ApiEndpoints.taskListUrl, params,"Please wait...");
	}
	private void setCurrentDate() {
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		createdDate = df.format(c.getTime());
		Log.e("formattedDate",createdDate);
	}

	@SuppressWarnings("unchecked")
	void handleResponse(final String response) {
		Log.e("dtails", response);
		try {
			JSONObject object = new JSONObject(response);
			final String result = object.getString("result");
			String message = object.getString("msg");
			// The toast shows once, before the data array is read, so a failure without data or
			// an empty array still shows it.
			if (result.equals("failure")) 
				Toast.makeText(getActivity(),message, Toast.LENGTH_LONG).show();
			  else if (result.equals("success"))
				  Toast.makeText(getActivity(),message, Toast.LENGTH_LONG).show();
			JSONArray array=object.getJSONArray("data");
			// The adapter is rebuilt after every item, so rows parsed before a bad item stay on
			// screen when a missing key throws mid-loop.
			for ( index = 0; index < array.length(); index++)
			{
				JSONObject jsonObj = array.getJSONObject(index);
				final String task = jsonObj.getString("add_task");
				final String date1 = jsonObj.getString("starting_date");
				final String date2 = jsonObj.getString("ending_date");
				// Each task gets an empty fourth field; only the text and the two dates come from
				// the reply.
				taskList.add(new Task(task,date1,date2,""));
				taskListView.setAdapter(new TaskListAdapter(getActivity(), taskList));
				Log.e("list", ""+taskList);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		session = new SessionManager(getActivity());
		Log.e("Tab","oncreate");
		View rootView = inflater.inflate(R.layout.activity_mytask,container, false);
		setCurrentDate();
		return rootView;
		
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The list is found before loading starts, so the reply has a view to fill.
		taskListView = (ListView) getActivity().findViewById(R.id.listViewMyTask);
		Log.e("Tab222","onActivity");
		if(NetworkUtils.isConnected(getActivity()))
			loadTasks();
		else
			Toast.makeText(getActivity(),"Internet is required", Toast.LENGTH_LONG).show();
		// employeeId repeats the choice made in loadTasks and is only logged here.
		if(session.getEmpType().equals("1"))
			 employeeId=session.getSelectedEmployeeId();
		else
			employeeId=session.getEmpId();
		Log.e("empIDTaskList",employeeId);
	}
}
