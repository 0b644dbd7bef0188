/*
 * Builds every service address once, when the class loads, by adding a path to BASE_URL, so
 * changing BASE_URL moves all endpoints together.
 */
package com.example.rsr.utils;

/**
 * The web service's addresses. BASE_URL points at this machine, where the replacement server
 * (stubs/server) listens.
 */
public class ApiEndpoints {

	/**
	 * BASE_URL must end with "/" because the paths are added without one. For example, BASE_URL +
	 * "login" gives the login address.
	 */
	public static final String BASE_URL = "http://localhost:8089/";

	public static final String LOGIN_URL = BASE_URL + "login";
	public static final String FORGOT_PASSWORD_URL = BASE_URL + "forgot_password";
	public static final String SIGN_IN_URL = BASE_URL + "sign_in";
	public static final String SIGN_OUT_URL = BASE_URL + "sign_out";
	public static final String APPLY_LEAVE_URL = BASE_URL + "apply_leave";
	public static final String CANCEL_LEAVE_URL = BASE_URL + "cancel_leave";
	/**
	 * NOTIFICATIONS_URL and notificationsUrl differ only in case yet lead to different paths,
	 * "leave_notifications" and "comments".
	 */
	public static final String NOTIFICATIONS_URL = BASE_URL + "leave_notifications";
	public static final String SEND_COMMENT_URL = BASE_URL + "send_comment";
	public static final String notificationsUrl = BASE_URL + "comments";
	public static final String EMP_REPORT_URL = BASE_URL + "emp_report";
	public static final String nameListUrl = BASE_URL + "name_list";
	public static final String dailyReportUrl = BASE_URL + "daily_report";
	public static final String employeeListUrl = BASE_URL + "employee_list";
	public static final String addTaskUrl = BASE_URL + "add_task";
	public static final String taskListUrl = BASE_URL + "task_list";
	public static final String dayReportUrl = BASE_URL + "day_report";
	public static final String changePasswordUrl = BASE_URL + "change_password";
	public static final String updateProfileUrl = BASE_URL + "update_profile";
}
