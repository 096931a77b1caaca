/*
 * Tests ValidateUser's two request checks. isValidFields must reject a form with either field
 * empty, and isValidUser must accept admin with secret but not with wrong. Each request is a
 * dynamic proxy built by request.
 */
package com.jl.automation.security;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;

import javax.servlet.http.HttpServletRequest;

import org.junit.Test;

/**
 * Tests the jobs of ValidateUser with a request of the admin login form.
 */

public class ValidateUserTest {

	/**
	 * Answers any call whose first argument is adminusername with login, and every other call with
	 * pwd.
	 */
	static HttpServletRequest request(String login, String pwd){
		return (HttpServletRequest) Proxy.newProxyInstance(HttpServletRequest.class.getClassLoader(),
				new Class<?>[]{HttpServletRequest.class}, (p, m, a) -> "adminusername".equals(a[0]) ? login : pwd);
	}

	@Test
	public void fieldsMustBothBeFilled(){
		ValidateUser validateUser = new ValidateUser();
		assertTrue(validateUser.isValidFields(request("admin", "secret")));
		assertFalse(validateUser.isValidFields(request("", "secret")));
		assertFalse(validateUser.isValidFields(request("admin", "")));
	}

	@Test
	public void loginIsCheckedAtTheBcc(){
		assertTrue(new ValidateUser().isValidUser(request("admin", "secret")));
		assertFalse(new ValidateUser().isValidUser(request("admin", "wrong")));
	}
}
