package cn.com.elrotor.mobile.common.db.tables;

/**
 * A news of a special topic's tag.
 */
public class Zhuanti_data extends News_list {
}
