package com.quavafen.stepaward.module.sign;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Placeholder until the sign-in screens come in (issue 7): the page-state tracker tells this page by its class.
 */
public class SignActivity extends AppCompatActivity {
}
