package com.norlalix;

/**
 * 应用程序资源
 */

public final class R {

}
