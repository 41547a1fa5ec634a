package cn.com.elrotor.loginutil.api;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.loginutil.bean.MobileVerifyPackage;
import cn.com.elrotor.loginutil.bean.SMSCodePackage;
import cn.com.elrotor.loginutil.bean.UpdateAvatarBean;
import cn.com.elrotor.loginutil.bean.UserBindPackage;
import cn.com.elrotor.loginutil.bean.UserFindPwdPackage;
import cn.com.elrotor.loginutil.bean.UserInfoPackage;
import cn.com.elrotor.loginutil.bean.UserLoginOutPackage;
import cn.com.elrotor.loginutil.bean.UserLoginPackage;
import cn.com.elrotor.loginutil.bean.UserModifyNickNamePackage;
import cn.com.elrotor.loginutil.bean.UserModifyPwdPackage;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

public interface LoginApiInterface {

    //第三方登录验证接口
    //uid 第三方平台id
    //logintype 第三方平台类型
    @FormUrlEncoded
    @POST("oauth/verify")
    public Observable<UserBindPackage> verifyOauth(@FieldMap Map<String, String> options);

    //第三方登录验证接口（bbsapi）
    // uid 第三方平台id
    // logintype	第三方平台类型
    @FormUrlEncoded
    @POST("bbsapi/three_verf.php")
    public Observable<UserBindPackage> verifyThirdPartyBbs(@FieldMap Map<String, String> options);

    //第三方登录接口
    //uuid 设备ID
    //phone 手机号
    //code 验证码
    //uid 用户id
    //screen_name 用户名
    //profile_image_url 用户头像
    //logintype 第三方登录标识
    @FormUrlEncoded
    @POST("oauth/login")
    public Observable<UserLoginPackage> loginOauth(@FieldMap Map<String, String> options);

    //第三方登录（bbsapi）
    //uid 			第三方平台id
    //screen_name 	第三方平台uid的昵称
    //profile_image_url 	第三方平台uid的头像
    //logintype 	第三方平台类型
    //phone 		手机号
    //code 			验证码
    @FormUrlEncoded
    @POST("bbsapi/login_three.php")
    public Observable<UserLoginPackage> loginThirdParty(@FieldMap Map<String, String> options);

    //第三方绑定
    @FormUrlEncoded
    @POST("oauth/bind")
    public Observable<UserBindPackage> bindOauth(@FieldMap Map<String, String> options);

    //第三方绑定（bbsapi）
    @FormUrlEncoded
    @POST("bbsapi/three_port.php")
    public Observable<UserBindPackage> bindThirdPartyPort(@FieldMap Map<String, String> options);

    //第三方关联关系
    @GET("oauth/getBind")
    public Observable<UserBindPackage> getOauthBind(@QueryMap Map<String, String> options);

    //第三方关联关系（bbsapi）
    // check 查询方式
    @FormUrlEncoded
    @POST("bbsapi/three_relation.php")
    public Observable<UserBindPackage> getThirdPartyRelation(@FieldMap Map<String, String> options);

    //用户信息接口
    //time 时间戳
    //logintype 登录类型
    //oauth_token  用户id
    @GET("user/getInfo")
    public Observable<UserInfoPackage> getUserInfoGet(@QueryMap Map<String, String> options);

    //用户信息接口（bbsapi）
    //logintype 登录类型
    //oauth_token  用户id
    //time 时间戳
    @FormUrlEncoded
    @POST("bbsapi/ajax_userinfo.php")
    public Observable<UserInfoPackage> getUserInfoBbs(@FieldMap Map<String, String> options);

    //账号密码登录
    //    username 用户账号
    //    password 密码
    //    type   登录类型
    @FormUrlEncoded
    @POST("user/login")
    public Observable<UserLoginPackage> loginUser(@FieldMap Map<String, String> options);

    //账号密码登录（bbsapi）
    @FormUrlEncoded
    @POST("bbsapi/wxhn_login.php")
    public Observable<UserLoginPackage> loginWeixin(@FieldMap Map<String, String> options);

    //修改昵称
    //username 用户昵称
    //oauth_token    用户id
    @FormUrlEncoded
    @POST("user/set_username")
    public Observable<UserModifyNickNamePackage> setUsername(@FieldMap Map<String, String> options);

    //修改昵称（bbsapi）
    //username 用户昵称
    //oauth_token    用户id
    @FormUrlEncoded
    @POST("bbsapi/set_username.php")
    public Observable<UserModifyNickNamePackage> setUsernameBbs(@FieldMap Map<String, String> options);

    //设置头像
    //    oauth_token 用户id
    //    filename 文件
    @Multipart
    @POST("user/set_avatar_new")
    public Observable<UpdateAvatarBean> uploadAvatarPost(@Part List<MultipartBody.Part> params);

    //设置头像（bbsapi）
    //oauth_token 用户id
    //filename 文件
    @Multipart
    @POST("bbsapi/ajax_avator2.php")
    public Observable<UpdateAvatarBean> uploadAvatarBbs(@Part List<MultipartBody.Part> params);

    //修改密码
    //pwdold 原密码
    //pwdnew 新密码
    //oauth_token    用户id
    @FormUrlEncoded
    @POST("user/set_password")
    public Observable<UserModifyPwdPackage> setPassword(@FieldMap Map<String, String> options);

    //修改密码（bbsapi）
    //pwdold 原密码
    //pwdnew 新密码
    //oauth_token    用户id
    @FormUrlEncoded
    @POST("bbsapi/ajax_changepwd.php")
    public Observable<UserModifyPwdPackage> changePasswordBbs(@FieldMap Map<String, String> options);

    //删除账户
    @FormUrlEncoded
    @POST("user/logout_account")
    public Observable<BaseBean> deleteAccount(@FieldMap Map<String, String> options);

    //删除账户（bbsapi）
    //code 验证码
    //oauth_token    用户id
    @FormUrlEncoded
    @POST("bbsapi/del_user.php")
    public Observable<BaseBean> deleteUserBbs(@FieldMap Map<String, String> options);

    //退出登录
    //oauth_token    用户id
    @FormUrlEncoded
    @POST("user/logout")
    public Observable<UserLoginOutPackage> logoutUser(@FieldMap Map<String, String> options);

    //退出登录（bbsapi）
    //appid
    //oauth_token    用户id
    @FormUrlEncoded
    @POST("bbsapi/ajax_logout.php")
    public Observable<UserLoginOutPackage> logoutBbs(@FieldMap Map<String, String> options);

    //手机号注册用户
    //RegistrationID 推送ID
    //code   短信验证码
    //password  密码
    //phone    注册用户用的手机号
    //mt      短信类型
    //invitation    邀请码
    @FormUrlEncoded
    @POST("user/register")
    public Observable<UserLoginPackage> registerUser(@FieldMap Map<String, String> options);

    //手机号注册用户（bbsapi）
    @FormUrlEncoded
    @POST("bbsapi/sms_register.php")
    public Observable<UserLoginPackage> registerBySmsBbs(@FieldMap Map<String, String> options);

    //验证手机号是否可以用
    //phone  手机号
    @FormUrlEncoded
    @POST("user/mobile_verf")
    public Observable<MobileVerifyPackage> verifyMobileNumber(@FieldMap Map<String, String> options);

    //验证手机号是否可以用（bbsapi）
    //phone  手机号
    @FormUrlEncoded
    @POST("bbsapi/mobile_verf.php")
    public Observable<MobileVerifyPackage> verifyMobileBbs(@FieldMap Map<String, String> options);

    //获取短信验证码
    //type   短信验证码类型
    //phone    手机号
    //time 时间戳
    //sms_token  签名
    //appid     对应名称
    //mt       短信类型
    @FormUrlEncoded
    @POST("sms/send")
    public Observable<SMSCodePackage> sendSms(@FieldMap Map<String, String> options);

    //获取短信验证码（bbsapi）
    //type  验证码类型
    //phone  手机号
    //time    时间戳
    //mt   短信类型
    //sms_token  签名
    @FormUrlEncoded
    @POST("bbsapi/sms.php")
    public Observable<SMSCodePackage> sendSmsBbs(@FieldMap Map<String, String> options);

    //通过手机号设置新密码
    //code   短信验证码
    //password  密码
    //phone    注册用户用的手机号
    //mt      短信类型
    @FormUrlEncoded
    @POST("user/sms_password")
    public Observable<UserFindPwdPackage> resetPasswordBySmsPost(@FieldMap Map<String, String> options);

    //通过手机号设置新密码（bbsapi）
    //code   短信验证码
    //password  密码
    //phone    注册用户用的手机号
    //mt      短信类型
    @FormUrlEncoded
    @POST("bbsapi/sms_password.php")
    public Observable<UserFindPwdPackage> resetPasswordBySmsBbs(@FieldMap Map<String, String> options);
}
