package cn.callerio.news.extensions

private val PACKAGE_NAME = Regex("[A-Za-z][A-Za-z0-9_]*(\\.[A-Za-z][A-Za-z0-9_]*)+")

/**
 * Whether this is a well-formed application package name, such as "com.example.app".
 */
fun String?.isPackageNameAvailable(): Boolean = this != null && PACKAGE_NAME.matches(this)
