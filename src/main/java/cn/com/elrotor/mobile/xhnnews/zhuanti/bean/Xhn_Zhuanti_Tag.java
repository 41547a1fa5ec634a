package cn.com.elrotor.mobile.xhnnews.zhuanti.bean;

/**
 * A tag of a special topic's head, kept as the server sends it.
 */
public class Xhn_Zhuanti_Tag {
}
