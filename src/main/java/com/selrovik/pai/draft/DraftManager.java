package com.selrovik.pai.draft;

import com.selrovik.common.BaseApplication;
import com.selrovik.pai.data.DraftBoxData;
import com.selrovik.pai.database.DraftBoxDao;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's draft box: drafts still to publish and the works published from it
 * (level 5), read from the draft database, and whether the box is being edited.
 */
public class DraftManager {
	private static final DraftManager instance = new DraftManager();
	private boolean editMode;

	public static DraftManager getInstance() {
		return instance;
	}

	public ArrayList getDrafts() {
		ArrayList drafts = new ArrayList();
		for (Object item : readAll()) {
			if (((DraftBoxData) item).getLevel() != 5) {
				drafts.add(item);
			}
		}
		return drafts;
	}

	public ArrayList getProducts() {
		ArrayList products = new ArrayList();
		for (Object item : readAll()) {
			if (((DraftBoxData) item).getLevel() == 5) {
				products.add(new ProductItem((DraftBoxData) item));
			}
		}
		return products;
	}

	/** Removes the draft's row. */
	public void delete(DraftBoxData draft) {
		DraftBoxDao dao = new DraftBoxDao(BaseApplication.getInstance());
		dao.deleteDraftBox(draft.getSortOrder());
		dao.close();
	}

	public boolean isEditMode() {
		return editMode;
	}

	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
	}

	private List readAll() {
		DraftBoxDao dao = new DraftBoxDao(BaseApplication.getInstance());
		List list = dao.getUserDraftBoxList(0, 0);
		dao.close();
		return list;
	}
}
