package com.fennodor.awakenedhorror.storage;

/**
 * The user's last sign-in request. SignInHelper keeps it until sign-out.
 */
public class SignInFlow
{
}
