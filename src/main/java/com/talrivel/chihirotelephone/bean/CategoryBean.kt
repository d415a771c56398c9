package com.talrivel.chihirotelephone.bean

/**
 * /category/info 的分类项，没有字段被读取
 */
class CategoryBean
