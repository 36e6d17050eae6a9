package com.hx.currency.data.gold.api;

// Answers with the user record, the same fields as InitResp
public class LoginResp extends InitResp {
}
