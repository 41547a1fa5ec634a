// Stand-in for the iFlytek speech SDK's SpeechError (MSC, com.iflytek.cloud): the error a session ends with.
package com.iflytek.cloud;

public class SpeechError extends Exception {
}
