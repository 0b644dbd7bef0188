/*
 * Keeps each value under its own key in one private preferences file. A pair of string helpers
 * does all reads and writes. Writes use apply, so a later get in the same process sees the value
 * at once while the disk write finishes in the background. Login and logout times are stored as
 * epoch milliseconds, and getDate turns the login time into a day string.
 */
package com.example.rsr;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The signed-in user's profile and the app's small state, kept in SharedPreferences. Getters give
 * "" for a value never set.
 */
public class SessionManager {

	/**
	 * Every SessionManager opens this same file, so a value set through one instance can be read
	 * through any other.
	 */
	private static final String PREF_NAME = "RSRSession";
	private final SharedPreferences pref;

	public SessionManager(Context context) {
		pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}

	private void put(String key, String value) {
		// apply returns without waiting for the disk, and it reports no success or failure.
		pref.edit().putString(key, value).apply();
	}

	private String get(String key) {
		// Because the default is "", a key that was never set and a key set to "" look the same to
		// callers.
		return pref.getString(key, "");
	}

	public void setGuid(String guid) { put("guid", guid); }
	public String getGuid() { return get("guid"); }
	public void setEmpType(String type) { put("emp_type", type); }
	public String getEmpType() { return get("emp_type"); }
	public void setEmpId(String id) { put("emp_id", id); }
	public String getEmpId() { return get("emp_id"); }
	public void setUserId(String id) { put("user_id", id); }
	public void setName(String name) { put("name", name); }
	public String getName() { return get("name"); }
	public void setPhone(String phone) { put("phone", phone); }
	public String getPhone() { return get("phone"); }
	public void setDesignation(String designation) { put("designation", designation); }
	public String getDesignation() { return get("designation"); }
	public void setBloodGroup(String bloodGroup) { put("blood_group", bloodGroup); }
	public String getBloodGroup() { return get("blood_group"); }
	public void setJoiningDate(String date) { put("joining_date", date); }
	public String getJoiningDate() { return get("joining_date"); }
	public void setAddress(String address) { put("address", address); }
	public String getAddress() { return get("address"); }
	public void setDob(String dob) { put("dob", dob); }
	public String getDob() { return get("dob"); }
	public void setEmail(String email) { put("email", email); }
	public String getEmail() { return get("email"); }
	public void setImage(String image) { put("image", image); }
	public String getImage() { return get("image"); }
	public void setDeviceId(String id) { put("device_id", id); }
	public String getDeviceId() { return get("device_id"); }
	public void setRegId(String id) { put("reg_id", id); }
	public String getRegId() { return get("reg_id"); }
	public void setLoginStatus(String status) { put("login_status", status); }
	public void saveMessage(String message) { put("message", message); }
	/**
	 * The change password form writes both passwords here, as typed, just before it sends its
	 * request.
	 */
	public void setOldPassword(String password) { put("old_password", password); }
	public String getOldPassword() { return get("old_password"); }
	public void setNewPassword(String password) { put("new_password", password); }
	public String getNewPassword() { return get("new_password"); }
	public void setReportDate(String date) { put("report_date", date); }
	public String getReportDate() { return get("report_date"); }
	/**
	 * This is a single key shared across screens, so a new selection replaces the previous one.
	 */
	public void setSelectedEmployeeId(String id) { put("selected_emp_id", id); }
	public String getSelectedEmployeeId() { return get("selected_emp_id"); }

	/**
	 * Times are stored as longs under their own keys, and the string getters never read them.
	 */
	public void saveLoginTime(long time) {
		pref.edit().putLong("login_time", time).apply();
	}

	public void saveLogoutTime(long time) {
		pref.edit().putLong("logout_time", time).apply();
	}

	/**
	 * The date of the last saved login time, or "" before any.
	 */
	public String getDate() {
		// 0 means no login time has been saved, so getDate returns "" before the first
		// saveLoginTime.
		long time = pref.getLong("login_time", 0);
		// Formats in the device's default time zone. A login saved at 23:30 local time gives that
		// local day, even where UTC has already reached the next date.
		return time == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
	}
}
