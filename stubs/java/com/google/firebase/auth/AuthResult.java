package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth's result of a sign-in or sign-up; the app reads only its success.
 */
public class AuthResult {
}
