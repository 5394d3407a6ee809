/*
 * Holds constant tables for the personal-center and help-center screens, where a drawable id array
 * and a label array are paired by index. The pairs are mineimgone with minetvone, mineimgtwo with
 * minetvtwo, and helpcenterimgtwo with helpcentertwo. Each pair must keep the same length and
 * order.
 */
package com.belrotra.huisou.util;

import com.belrotra.huisou.R;
import com.belrotra.network.HuiSouCation;

public class Chart {

    //个人中心部分
    public static final int[] mineimgone = {R.drawable.ic_member_information,
            R.drawable.ic_member_certification,
            R.drawable.ic_company_information,
            R.drawable.ic_my_line,
            R.drawable.ic_be_collected,
    };
    /**
     * Labels are read through HuiSouCation.huiSouCation when Chart is first loaded, so that
     * instance must already exist before any field here is touched.
     */
    public static final String[] minetvone = {
            HuiSouCation.huiSouCation.getString(R.string.member_information),
            HuiSouCation.huiSouCation.getString(R.string.member_certification),
            HuiSouCation.huiSouCation.getString(R.string.company_information),
            HuiSouCation.huiSouCation.getString(R.string.my_line),
            HuiSouCation.huiSouCation.getString(R.string.be_collected)
    };
    public static final int[] mineimgtwo = {
            R.drawable.ic_the_platform,
            R.drawable.ic_my_proposal,
            R.drawable.ic_customer,
    };
    /**
     * Three labels, matched by index with the three icons in mineimgtwo.
     */
    public static final String[] minetvtwo = {
            HuiSouCation.huiSouCation.getString(R.string.the_platform),
            HuiSouCation.huiSouCation.getString(R.string.my_proposal),
            HuiSouCation.huiSouCation.getString(R.string.customer)
    };
    //帮助中心
    public static final String[] helpcenter = {"为什么物流那么慢呀，什么时候到呢？", "物流有哪些程序呢？", "怎么注册呀，为什么不行呀？", "物流的过程是不是有延误？", "怎么加入呢？", "为什么物流那么慢呀？"};
    /**
     * Paired by index with the three literal titles in helpcentertwo; unlike the personal-center
     * labels, these are not string resources.
     */
    public static final int[] helpcenterimgtwo = {R.drawable.ic_operation_manual,
            R.drawable.ic_closeaccount,
            R.drawable.ic_companyintroduction,
    };
    public static final String[] helpcentertwo = {"操作手册",
            "注销账号",
            "公司介绍",};
}
