package com.jl.automation.utilities;

import java.util.Properties;

/**
 * This class holds the one shared copy of the
 * settings read from automation.properties.
 */

public class SingletonUtilities {

	/**
	 * Built while the class is initialized, so any failure in the constructor makes the class
	 * itself fail to load on first use.
	 */
	private static final SingletonUtilities instance = new SingletonUtilities();

	private final Properties props = new Properties();

	private SingletonUtilities(){
		try{
			// A missing file gives a null stream and load then throws, so startup fails rather
			// than running with no settings.
			props.load(SingletonUtilities.class.getResourceAsStream("/automation.properties"));
		}catch(Exception e){
			throw new IllegalStateException(e);
		}
	}

	public static SingletonUtilities getInstance(){
		return instance;
	}

	public String getValuefromProp(String key){
		return props.getProperty(key);
	}
}
