package cn.com.elrotor.mobile.common.beans;

/**
 * The live broadcast of a news item of the cloud back-end; this build reads none of its fields.
 */
public class LivePackage {
}
