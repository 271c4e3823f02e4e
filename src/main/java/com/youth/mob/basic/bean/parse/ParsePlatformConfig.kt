package com.youth.mob.basic.bean.parse

/** The app's settings for reading a network's ad data (CSJ, BQT); no module reads one yet. */
class ParsePlatformConfig
