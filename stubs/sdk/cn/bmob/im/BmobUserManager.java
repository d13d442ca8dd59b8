package cn.bmob.im;

/**
 * A plain stand-in for the outside chat SDK's user manager (cn.bmob.im), which cannot be had
 * here. RegisterActivity only declares a field of this type, so it has no members.
 */
public class BmobUserManager {
}
