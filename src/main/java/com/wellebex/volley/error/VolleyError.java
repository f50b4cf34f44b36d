package com.wellebex.volley.error;

/**
 * 请求失败的错误（Response.error 携带）
 */
public class VolleyError extends Exception {
}
