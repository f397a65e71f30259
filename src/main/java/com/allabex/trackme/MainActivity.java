/*
 * Runs the login screen. It restores saved credentials from private SharedPreferences when the
 * remember flag is set, then chains two background tasks. LoginTask sends the entered username and
 * password through WebServiceHelper; any result other than null or "0" becomes the static userId,
 * and the credentials are stored if remembering is on. GetTrackersTask then uses that userId to
 * fetch trackers and, unless the result is null or "Failure", sets MapViewActivity.isFirstLoad and
 * opens MapViewActivity. Each task shows a CustomProgressDialog in onPreExecute and cancels it in
 * onPostExecute.
 */
package com.allabex.trackme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

public class MainActivity extends Activity {
	/**
	 * Set by a successful login and read by GetTrackersTask. Because it is static, it is not tied
	 * to this activity instance.
	 */
	static public String userId = "";

	private EditText loginText = null;
	private EditText passwordText = null;

	private Button loginButton = null;

	private CustomProgressDialog progressDialog = null;
	
	private View rememberBlank = null;
	private ImageView rememberTick = null;
	
	SharedPreferences prefs = null;
	boolean isSaved = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_activity);
		
		prefs = getSharedPreferences(
			      "com.allabex.trackme", Context.MODE_PRIVATE);
		
		loginText = (EditText) findViewById(R.id.login_username_txt);
		passwordText = (EditText) findViewById(R.id.login_password_txt);

		loginButton = (Button) findViewById(R.id.login_go_btn);
		
		rememberBlank = findViewById(R.id.login_remember_blank);
		rememberTick = (ImageView) findViewById(R.id.login_remember_tick);
		
		// The "saved" flag is the remember-me toggle. saveCredentials flips it, and LoginTask
		// stores uname and pass only while it is true.
		isSaved = prefs.getBoolean("saved", false);
		
		if(isSaved){
			rememberBlank.setVisibility(View.GONE);
			rememberTick.setVisibility(View.VISIBLE);
			
			loginText.setText(prefs.getString("uname", ""));
			passwordText.setText(prefs.getString("pass", ""));
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	public void submitLogin(View v) {
		LoginTask task = new LoginTask();
		task.execute();
	}

	/**
	 * Handles both remember-me views. Tapping the blank box turns remembering on, and tapping the
	 * tick turns it off; the two views swap visibility, so only one shows at a time.
	 */
	public void saveCredentials(View view) {

		switch (view.getId()) {
		case R.id.login_remember_blank:
			prefs.edit().putBoolean("saved", true).commit();
			
			rememberBlank.setVisibility(View.GONE);
			rememberTick.setVisibility(View.VISIBLE);
			break;
		case R.id.login_remember_tick:
			prefs.edit().putBoolean("saved", false).commit();
			
			rememberBlank.setVisibility(View.VISIBLE);
			rememberTick.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	private class LoginTask extends AsyncTask<Void, Void, Void> {

		private String loginResult = null;

		@Override
		protected Void doInBackground(Void... params) {

			WebServiceHelper helper = new WebServiceHelper();
			
			// A blank username or password skips the request and leaves loginResult null, which
			// onPostExecute treats as a failed login.
			if(!loginText.getText().toString().equals("") && !passwordText.getText().toString().equals(""))
				loginResult = helper.loginUser(
						loginText.getText().toString(),
						passwordText.getText().toString());
			
			System.out.println("LOG RESULT   "+loginResult);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// On success the service result is the user id; null or "0" means failure.
			if (loginResult != null && !loginResult.equals("0")) {

				userId = loginResult;
				// Read again because the user may have toggled remember-me while the request was
				// running.
				isSaved = prefs.getBoolean("saved", false);
				
				if(isSaved){
					prefs.edit().putString("uname", loginText.getText().toString()).commit();
					prefs.edit().putString("pass", passwordText.getText().toString()).commit();
				}
				
				Toast.makeText(MainActivity.this.getApplicationContext(),
						"Login Success. Fetching Track Info", Toast.LENGTH_SHORT)
						.show();

				// The trackers fetch starts only after a successful login, so userId is already
				// set when its doInBackground runs.
				GetTrackersTask trackersTask = new GetTrackersTask();
				trackersTask.execute();

			} else {
				Toast.makeText(MainActivity.this.getApplicationContext(),
						"Login Failed", Toast.LENGTH_SHORT)
						.show();
			}
			// Reached after either outcome, so the login spinner is removed whether or not login
			// succeeded.
			if (progressDialog != null) {
				progressDialog.cancel();
				progressDialog = null;
			}
			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			progressDialog = new CustomProgressDialog(MainActivity.this);
			progressDialog.show(MainActivity.this, true, "Logging In...");
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			super.onProgressUpdate(values);
		}

	}

	private class GetTrackersTask extends AsyncTask<Void, Void, Void> {

		private String fetchResult = null;
		/**
		 * Shadows the outer progressDialog field, so the login spinner and the fetch spinner are
		 * tracked separately.
		 */
		private CustomProgressDialog progressDialog = null;

		@Override
		protected Void doInBackground(Void... params) {

			WebServiceHelper helper = new WebServiceHelper();
			fetchResult = helper.getTrackers1(userId);
			// Only the getTrackers result decides success, because it overwrites the value
			// returned by getTrackers1.
			fetchResult = helper.getTrackers(userId);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (fetchResult != null && !fetchResult.equals("Failure")) {
				// Set before the map screen is started, so the flag is already true when
				// MapViewActivity opens.
				MapViewActivity.isFirstLoad = true;
				Intent intent = new Intent(MainActivity.this,
						MapViewActivity.class);
				startActivity(intent);

				Toast.makeText(MainActivity.this.getApplicationContext(),
						"Login Success. Fetching Track Info", Toast.LENGTH_SHORT)
						.show();

			} 
			else {
				Toast.makeText(MainActivity.this.getApplicationContext(),
						"Fetching Failed", Toast.LENGTH_SHORT)
						.show();
			}
			if (progressDialog != null) {
				progressDialog.cancel();
				progressDialog = null;
			}
			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			progressDialog = new CustomProgressDialog(MainActivity.this);
			progressDialog.show(MainActivity.this, true, "Fetching Trackers...");
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			super.onProgressUpdate(values);
		}

	}
}
