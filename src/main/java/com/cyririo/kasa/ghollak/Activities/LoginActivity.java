/*
 * Collects a mobile number and asks the server to send an activation code for it, then opens
 * VerificationCodeActivity with that number once the reply confirms the send. The submit path
 * checks network reachability, then an empty field, then an 11-character minimum, and allows one
 * request per 10 seconds using the timeMillis timestamp. It then posts a JSON body through the
 * shared Master.REQUEST_QUEUE. A network error or a JSON failure reveals the emergency layout,
 * whose handler skips the server and goes straight to verification after only the length check.
 * Both paths pass the number through Lib.englishNumber into the MOBILE extra and animate the
 * charity logo as a shared element.
 */
package com.cyririo.kasa.ghollak.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.cyririo.kasa.ghollak.CustomView.CustomInput1;
import com.cyririo.kasa.ghollak.Lib;
import com.cyririo.kasa.ghollak.Master;
import com.cyririo.kasa.ghollak.R;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {
    private CustomInput1 CIMobile;
    private Button BtnSubmit;
    private ImageView ImgCharityLogo;
    private ProgressBar PrgLoading;
    private LinearLayout LytEmergencyOTP;
    static Boolean IsChecked2 = false;
    /**
     * Epoch milliseconds of the last submit that actually sent a request. It stays zero until the
     * first send and is compared with the current time to enforce the 10-second gap.
     */
    private long timeMillis;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        Lib.setLightFont((ViewGroup) getWindow().getDecorView());

        CIMobile = findViewById(R.id.customInput1_a_identify_mobile);
        BtnSubmit = findViewById(R.id.btn_a_login_submit);
        ImgCharityLogo = findViewById(R.id.img_a_login_charity_logo);
        PrgLoading = findViewById(R.id.prgBar_loading);
        LytEmergencyOTP = findViewById(R.id.lyt_EmergencyOtp);

        CIMobile.initProperties("تلفن همراه", Color.parseColor("#ffffff"), getResources().getDrawable(R.drawable.ic_mobile_white));

        // Fallback entry that becomes visible after a failed request. It opens verification
        // without contacting the server, so the length check below is its only guard.
        LytEmergencyOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String Mobile = CIMobile.getText();
                // This is only a lower bound, so a number longer than 11 characters passes here
                // and on the submit path.
                if (Mobile.length()<11)
                {
                    Toast.makeText(LoginActivity.this,"شماره موبایل باید 11 کاراکتر باشد", Toast.LENGTH_LONG).show();
                    return;
                }

                Intent i = new Intent(LoginActivity.this,VerificationCodeActivity.class);
                // The logo animates only if the target layout gives a view the same transition
                // name.
                ActivityOptionsCompat options = ActivityOptionsCompat
                        .makeSceneTransitionAnimation(LoginActivity.this,ImgCharityLogo,"transition_a_login_logo");

                i.putExtra("MOBILE", Lib.englishNumber(Mobile));

                startActivity(i,options.toBundle());
            }
        });

        BtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String Mobile = CIMobile.getText();

                Log.i("test", Master.API_HOST_NAME);

                // Reachability is checked before field validation, so an offline tap shows only
                // the connection message even when the field is empty.
                if (!Lib.isNetworkReachable(LoginActivity.this)) {
                    Toast.makeText(LoginActivity.this, "خطا در برقراری ارتباط با اینترنت", Toast.LENGTH_LONG).show();
                    return;
                }

                if (Mobile.isEmpty()) {
                    Toast.makeText(LoginActivity.this, "تلفن همراه وارد نشده است", Toast.LENGTH_LONG).show();
                    return;
                }

                if (Mobile.length() < 11) {
                    Toast.makeText(LoginActivity.this, "شماره موبایل باید 11 کاراکتر باشد", Toast.LENGTH_LONG).show();
                    return;
                }

                // A request goes out only if none has been sent yet, or if more than 10,000 ms
                // have passed since the last one. For example, a send at t=1000 lets the next one
                // through only after t=11000. The timestamp is taken when the request is sent, not
                // when it is answered, so failed requests also start the wait.
                if (timeMillis == 0 || (timeMillis != 0 && System.currentTimeMillis() > (timeMillis + 10*1000))) {
                    timeMillis = System.currentTimeMillis();

                    // The spinner is hidden again by both the success listener and the error
                    // listener.
                    PrgLoading.setVisibility(View.VISIBLE);

                    String url = Master.LOGIN_URL();
                    JSONObject jsonRequest = new JSONObject();

                    try {
                        jsonRequest.put("Mobile", Lib.englishNumber(Mobile));
                        final String requestBody = jsonRequest.toString();

                        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                            @Override
                            public void onResponse(final String response) {
                                PrgLoading.setVisibility(View.INVISIBLE);

                                // A null or empty body only hides the spinner and leaves the user
                                // on this screen without any message.
                                if (response == null || response.length() <= 0)
                                    return;

                                // Success is detected by a substring in the raw response text,
                                // without parsing JSON. Any other non-empty body is reported as an
                                // unknown number.
                                if (!response.contains("Active Code is Send")) {
                                    Toast.makeText(LoginActivity.this, "شخصی با این تلفن همراه یافت نشد", Toast.LENGTH_LONG).show();
                                } else {
                                    Intent i = new Intent(LoginActivity.this, VerificationCodeActivity.class);
                                    ActivityOptionsCompat options = ActivityOptionsCompat
                                            .makeSceneTransitionAnimation(LoginActivity.this, ImgCharityLogo, "transition_a_login_logo");

                                    i.putExtra("MOBILE", Lib.englishNumber(Mobile));

                                    startActivity(i, options.toBundle());
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.i("222222", error.toString());
                            PrgLoading.setVisibility(View.INVISIBLE);
                            Toast.makeText(LoginActivity.this, "در روند عملیات خطایی رخ داد", Toast.LENGTH_LONG).show();
                            // Reveals the emergency entry, so the user can continue to
                            // verification without a server confirmation.
                            LytEmergencyOTP.setVisibility(View.VISIBLE);
                        }
                    }) {
                        @Override
                        public String getBodyContentType() {
                            // Declares the body as JSON. StringRequest would otherwise send it as
                            // a form-encoded body.
                            return "application/json; charset=utf-8";
                        }

                        @Override
                        public byte[] getBody() {
                            // Sends the JSON text built before the request object was created. It
                            // is final so the anonymous class can capture it.
                            return requestBody.getBytes();
                        }
                    };

                    // 20-second timeout with zero retries, so each accepted tap posts at most once
                    // and a slow server leads straight to onErrorResponse.
                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1f));
                    // The request runs asynchronously, and Volley delivers both listeners on the
                    // main thread, which lets them touch views directly.
                    Master.REQUEST_QUEUE.add(stringRequest);

                } catch(JSONException e){
                    e.printStackTrace();
                    // A JSON build failure also reveals the emergency entry, because no request
                    // was sent.
                    LytEmergencyOTP.setVisibility(View.VISIBLE);
                }
            } else {
                    // Reached when the tap falls within 10 seconds of the previous send.
                    Toast.makeText(LoginActivity.this, "عملیات هر 10 ثانیه امکان پذیر میباشد. لطفا صبر کنید", Toast.LENGTH_LONG).show();
                }
        }

        });
    }
}
