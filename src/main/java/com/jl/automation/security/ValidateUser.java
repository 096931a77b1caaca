/*
 * Checks admin credentials from a servlet request. It first checks that neither parameter is
 * blank, then opens the login page at the configured "bccURL" plus "/atg/bcc" in the object's
 * HtmlUnit browser and submits the credentials. A login counts as valid once a header element
 * shows; the login path ends by closing that browser.
 */
package com.jl.automation.security;

import com.google.common.base.Function;
import com.jl.automation.utilities.SingletonUtilities;

import java.util.concurrent.TimeUnit;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.TimeoutException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.htmlunit.HtmlUnitDriver;
import org.openqa.selenium.support.ui.FluentWait;

/**
 * This class is responsible for validating
 * user credentials against the BCC application by
 * logging in through an HtmlUnitDriver.
 */

public class ValidateUser {

	static Logger logger = Logger.getLogger(ValidateUser.class);
	
	HtmlUnitDriver driver = new HtmlUnitDriver();
		
	public boolean isValidFields(HttpServletRequest request){
		return checkFields(request);
	}
	
	public boolean isValidUser(HttpServletRequest request){
		return isValidLogin(request);
	}
	
	public void closeSession(){
		
		 // Close and quit run only when the driver's string form lacks the text "null".
		 if(!driver.toString().contains("null")) {
			 driver.close();
			 driver.quit();
		 }
	}
	
	private boolean checkFields(HttpServletRequest request){
		
		String login = request.getParameter("adminusername");
		String pwd = request.getParameter("adminpassword");
		
		// A missing parameter comes back as null, which does not equal "", so only an empty string
		// fails this check.
		if("".equals(login) || "".equals(pwd)){
			return false;
		}
		
		return true;
	}
	
	
	private boolean isValidLogin(HttpServletRequest request){
		
		
		String login = request.getParameter("adminusername");
		String pwd = request.getParameter("adminpassword");
		
		String url= SingletonUtilities.getInstance().getValuefromProp("bccURL");
		driver.get(url + "/atg/bcc");
		
		boolean status= false;
		
		try{
		WebElement usernameElement = driver.findElement(By.name("login"));
		WebElement passwordElement = driver.findElement(By.id("loginPassword"));
		
		usernameElement.sendKeys(login);
		passwordElement.sendKeys(pwd);
		WebElement loginButton = driver.findElement(By.name("/atg/userprofiling/InternalProfileFormHandler.login"));
		
		loginButton.click();


		// Polling every 250 ms for at most 300 s allows up to 1200 checks before a
		// TimeoutException.
		FluentWait<WebDriver> wait = new FluentWait<WebDriver>(driver);
		wait.pollingEvery(250, TimeUnit.MILLISECONDS);
		wait.withTimeout(300, TimeUnit.SECONDS);
		
		Function<WebDriver,Boolean> function = new Function<WebDriver,Boolean>(){
			@Override
			public Boolean apply(WebDriver webDriver){
				
				// No exceptions are added to the wait's ignore list, so a NoSuchElementException
				// here leaves until at once and is caught below.
				WebElement element = webDriver.findElement(By.id("logoHeaderRight"));
				if(element.isDisplayed()){
				logger.info("====*** Element logoHeaderRight found=== ****" + element.getText());	
				logger.info("====Automation Login is success======");
				return true;
				}
				else
					return false;
			}
		};
		
		wait.until(function);
		// This is reached only after the wait's function returns true.
		status = true;
		}catch(TimeoutException te){
			logger.error("==Time out issue again while trying to Login into Automation Dashboard ===",te);
			status= false;
		}
		catch (NoSuchElementException e){
			logger.info("== Not able to login into Automation Dashboard ===");
			status= false;
		}	
		catch(Exception eg){
			logger.error("====Error while trying to login into Automation Dashboard====",eg);
			status= false;
		}
		// Every catch only sets status, so the session is closed on success and on each failure.
		closeSession();
		return status;
	}

}
