/*
 * Runs the service's start-up step when the state machine enters this state. It reloads user data
 * and reads the IM system configuration, then either moves to the disabled state or opens a new
 * connection, prepares local chat data and moves on to the connecting state. REST failures raised
 * during this work go through SkyServiceUtil.handleException to the callback field, which picks
 * the next state by failure kind. SQL failures are rethrown unchecked.
 */
package com.cydador.acc.android.service;

import com.cydador.acc.android.data.IMSystemData;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.util.SkyServiceUtil;

import java.sql.SQLException;

class InitializingState extends AbsStateBlockOutgoingMessage {

    /**
     * Maps each failure kind to a next state. An invalid session or a required version upgrade
     * stops the service. Every other listed kind, including non-REST and network errors, parks the
     * machine in the wait-reinitialize state.
     */
    private SkyServiceUtil.UtilCallback exHandlerForDeadState = new SkyServiceUtil.UtilCallback() {
        @Override
        public void onSessionInvalid(RestException e) {
            getHandler().stopService();
        }

        @Override
        public void onVersionUpgrade(RestException e) {
            getHandler().stopService();
        };

        @Override
        public void onServerLogicException(RestException e) {
            getHandler().enterState(getHandler().STATE_WAIT_REINITIALIZE);
        }

        @Override
        public void onServerRuntimeException(RestException e) {
            getHandler().enterState(getHandler().STATE_WAIT_REINITIALIZE);
        }

        @Override
        public void onPermissionException(RestException e) {
            getHandler().enterState(getHandler().STATE_WAIT_REINITIALIZE);
        }

        @Override
        public void onDomainOwnerLeaveException(RestException e) {
            getHandler().enterState(getHandler().STATE_WAIT_REINITIALIZE);
        }

        @Override
        public void onSystemMaintenanceException(RestException e) {
            getHandler().enterState(getHandler().STATE_WAIT_REINITIALIZE);
        }

        @Override
        public void onNonRestException(Exception e) {
            getHandler().enterState(getHandler().STATE_WAIT_REINITIALIZE);
        }

        @Override
        public void onNetworkException(RestException e) {
            getHandler().enterState(getHandler().STATE_WAIT_REINITIALIZE);
        }
    };

    public InitializingState(SkyMessagingManager handler) {
        super(handler);
    }

    @Override
    public void enterState(ServiceState fromState) {
        super.enterState(fromState);
        try {
            logger.debug("InitializingState#enterState() refreshUserData");
            getHandler().refreshUserData();

            logger.debug("InitializingState#enterState() getImSystemData");
            IMSystemData imSystemData = getHandler().getImSystemData();
            logger.debug("InitializingState#enterState() bam.isUserLogin()");
            // Login is checked before the IM data, so a logged-out user is disabled even when
            // valid IM data came back, although that data is still fetched first.
            if (!bam.isUserLogin()) {
                logger.debug("user not login");
                getHandler().enterState(getHandler().STATE_DISABLED);
            }
            else if (imSystemData == null || !imSystemData.validateData()) {
                logger.debug("IM is not enabled at this server");
                getHandler().enterState(getHandler().STATE_DISABLED);
            }
            else {
                logger.debug("InitializingState#enterState() createNewConnection");
                getHandler().createNewConnection();

                logger.debug("InitializingState#enterState() createSystemChatRoom");
                // The system room is keyed by the domain from the validated IM data, which is why
                // this step runs only in the branch where that data passed validation.
                roomDao.createSystemChatRoom(imSystemData.domain);

                logger.debug("InitializingState#enterState() updateToFailStateForAllSendingCm");
                getHandler().updateToFailStateForAllSendingCm();
                logger.debug("InitializingState#enterState() prepareImData");
                getHandler().prepareImData();

                logger.debug("InitializingState#enterState() enterState:STATE_CONNECTING");
                getHandler().enterState(getHandler().STATE_CONNECTING);
                // The initialized notice is sent only after the switch to connecting. It is not
                // sent on the disabled paths or when an earlier step throws.
                chatEventUtils.notifyGlobalServiceInitialized();
            }
        }
        catch (SQLException e1) {
            // Database errors are not passed to the REST callback; they escape to the caller of
            // enterState as an unchecked exception.
            throw new RuntimeException(e1);
        }
        catch (RestException e1) {
            SkyServiceUtil.handleException(getContext(), e1, exHandlerForDeadState, true);
        }
    }

}
