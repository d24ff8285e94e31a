/*
 * Supplies a qualified conversation presenter to activity graphs that list this module.
 */
package com.zallabex.aiiagephone.di.modules;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.presenters.msgmgr.ConversationPresenter;
import com.zallabex.aiiagephone.presenters.msgmgr.netbase.NimMsgConversationPresenter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

/**
 * Dagger module that provides user related collaborators: binds the ConversationPresenter
 * interface to its Nim implementation.
 */
@Module
public class UserModule {

    /**
     * Keeps -1 when the module is built with the no-argument constructor.
     */
    private int userId = -1;

    public UserModule() {
    }

    public UserModule(int userId) {
        this.userId = userId;
    }

    @PerActivity
    @Provides
    @Named("NETBASE_IM")
    ConversationPresenter provideNimMsgConversation(NimMsgConversationPresenter nimMsgConversationPresenter) {
        return nimMsgConversationPresenter;
    }
}
