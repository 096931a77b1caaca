import com.jl.automation.security.ValidateUser;

import java.lang.reflect.Proxy;

import javax.servlet.http.HttpServletRequest;

/**
 * Does the caller's part, as the dashboard's login page does it,
 * with the login and password given as arguments.
 */

public class Example {

	public static void main(String[] args){
		// Missing arguments become empty strings, which isValidFields rejects.
		String login = args.length > 0 ? args[0] : "";
		String pwd = args.length > 1 ? args[1] : "";
		// Any call whose first argument is "adminusername" returns the login; every other call
		// returns the password.
		HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(HttpServletRequest.class.getClassLoader(),
				new Class<?>[]{HttpServletRequest.class}, (p, m, a) -> "adminusername".equals(a[0]) ? login : pwd);
		ValidateUser validateUser = new ValidateUser();
		if(!validateUser.isValidFields(request)){
			validateUser.closeSession();
			System.out.println("Login and password are both needed");
		}else{
			System.out.println(validateUser.isValidUser(request) ? "Valid user" : "Not a valid user");
		}
	}
}
