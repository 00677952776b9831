package com.cyririo.kasa.ghollak.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.cyririo.kasa.ghollak.CustomView.CustomInfo1;
import com.cyririo.kasa.ghollak.Lib;
import com.cyririo.kasa.ghollak.Master;
import com.cyririo.kasa.ghollak.databinding.ActivityVerificationCodeBinding;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes the five digit code sent to the mobile given in the "MOBILE" extra and checks it with the
 * server; a correct code logs the user in and opens MainActivity.
 */
public class VerificationCodeActivity extends AppCompatActivity {
    private ActivityVerificationCodeBinding binding;
    private CustomInfo1[] cells;
    private String mobile;
    /**
     * The typed digits in ASCII. Kept here because a cell shows its digit only after its flip
     * animation, so getValue would still be empty when the fifth key is pressed.
     */
    private final StringBuilder code = new StringBuilder();
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVerificationCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Lib.setLightFont((ViewGroup) getWindow().getDecorView());

        mobile = getIntent().getStringExtra("MOBILE");
        binding.txtAVerificationCodeInfo.setText("کد تایید به شماره " + Lib.persianNumber(mobile) + " ارسال شد");

        cells = new CustomInfo1[]{binding.customInfo1AVerificationCodeNumber1, binding.customInfo1AVerificationCodeNumber2,
                binding.customInfo1AVerificationCodeNumber3, binding.customInfo1AVerificationCodeNumber4,
                binding.customInfo1AVerificationCodeNumber5};
        TextView[] digits = {binding.txtAVerificationCodeDigit0, binding.txtAVerificationCodeDigit1,
                binding.txtAVerificationCodeDigit2, binding.txtAVerificationCodeDigit3, binding.txtAVerificationCodeDigit4,
                binding.txtAVerificationCodeDigit5, binding.txtAVerificationCodeDigit6, binding.txtAVerificationCodeDigit7,
                binding.txtAVerificationCodeDigit8, binding.txtAVerificationCodeDigit9};

        for (int d = 0; d < digits.length; d++) {
            final String digit = String.valueOf(d);
            digits[d].setOnClickListener(v -> {
                // Keys are ignored while a full code is being checked.
                if (code.length() >= cells.length)
                    return;
                cells[code.length()].setNumber(digit);
                code.append(digit);
                if (code.length() == cells.length)
                    checkCode();
            });
        }

        binding.txtAVerificationCodeClear.setOnClickListener(v -> {
            if (code.length() == 0)
                return;
            code.setLength(code.length() - 1);
            cells[code.length()].clearNumber();
        });

        binding.btnAVerificationCodeReSendCode.setOnClickListener(v -> {
            JSONObject jsonRequest = new JSONObject();
            try {
                jsonRequest.put("Mobile", mobile);
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }

            // The same request as LoginActivity's; a sent code starts the countdown again.
            post(Master.LOGIN_URL(), jsonRequest.toString(), response -> {
                if (response != null && response.contains("Active Code is Send"))
                    startCountDown();
                else
                    Lib.bottomErrorMessage(binding.getRoot(), "شخصی با این تلفن همراه یافت نشد");
            });
        });

        startCountDown();
    }

    /** Shows 120 seconds counting down; the resend button is enabled only when it reaches zero. */
    private void startCountDown() {
        binding.btnAVerificationCodeReSendCode.setEnabled(false);
        timer = new CountDownTimer(120 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = (millisUntilFinished + 999) / 1000;
                binding.txtAVerificationCodeCountDown.setText(Lib.persianNumber(String.format("%02d:%02d", seconds / 60, seconds % 60)));
            }

            @Override
            public void onFinish() {
                binding.txtAVerificationCodeCountDown.setText(Lib.persianNumber("00:00"));
                binding.btnAVerificationCodeReSendCode.setEnabled(true);
            }
        }.start();
    }

    private void checkCode() {
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("Mobile", mobile);
            jsonRequest.put("Code", code.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        post(Master.CHECK_CODE_URL(), jsonRequest.toString(), response -> {
            if (response != null && response.trim().equalsIgnoreCase("true")) {
                Master.PREFERENCES.edit().putBoolean("LOGGED_IN", true).putString("MOBILE_NUM", mobile).apply();

                // A new task without the login screens, so Back does not return to them.
                Intent i = new Intent(VerificationCodeActivity.this, MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
            } else {
                Lib.bottomErrorMessage(binding.getRoot(), "کد تایید وارد شده صحیح نمی‌باشد");
                code.setLength(0);
                for (CustomInfo1 cell : cells)
                    cell.clearNumber();
            }
        });
    }

    /**
     * Posts the JSON body as LoginActivity does: 20 second timeout, no retries. A network or
     * server error shows a message and leaves the screen as it is.
     */
    private void post(String url, final String requestBody, Response.Listener<String> listener) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, listener,
                error -> Lib.bottomErrorMessage(binding.getRoot(), "در روند عملیات خطایی رخ داد")) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                return requestBody.getBytes();
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1f));
        Master.REQUEST_QUEUE.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null)
            timer.cancel();
    }
}
