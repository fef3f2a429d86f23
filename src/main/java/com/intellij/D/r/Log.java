/*
 * Holds a static message, null after class initialization, and a replaceable factory defaulting to
 * SimpleFactory.
 */
package com.intellij.D.r;

public final class Log{

  private static String message;

  public static LogFactory FACTORY = new SimpleFactory();

  public static void setMessage(String s){
    message=s;
  }

  public static String getMessage(){
    return message;
  }



  static {
    setMessage(null);
  }
}
