-- Source of assets/arch21.s3db, the local database opened by the
-- SQLiteAssetHelper classes in com.norvonor.databasehelper.
-- Build: sqlite3 arch21.s3db < arch21.sql
-- All names, phone numbers and addresses are made up.

BEGIN TRANSACTION;

-- Cities, listed by Sequence; CityName must not be NULL.
DROP TABLE IF EXISTS LOC_City;
CREATE TABLE LOC_City (
  CityID   INTEGER PRIMARY KEY,
  CityName TEXT NOT NULL,
  Sequence INTEGER
);
INSERT INTO LOC_City VALUES (1, 'Ahmedabad', 1);
INSERT INTO LOC_City VALUES (2, 'Rajkot', 2);
INSERT INTO LOC_City VALUES (3, 'Vadodara', 3);

DROP TABLE IF EXISTS LOC_District;
CREATE TABLE LOC_District (
  DistrictID   INTEGER PRIMARY KEY,
  DistrictName TEXT
);
INSERT INTO LOC_District VALUES (1, 'Ahmedabad');
INSERT INTO LOC_District VALUES (2, 'Rajkot');

DROP TABLE IF EXISTS MST_CollegeType;
CREATE TABLE MST_CollegeType (
  CollegeTypeID        INTEGER PRIMARY KEY,
  CollegeTypeName      TEXT,
  CollegeTypeShortName TEXT NOT NULL
);
INSERT INTO MST_CollegeType VALUES (1, 'Government', 'GOV');
INSERT INTO MST_CollegeType VALUES (2, 'Self Finance', 'SFI');

-- Colleges. CollegeName, CollegeShortName and Address must not be NULL.
-- Quirks: college 5 has Phone NULL and Website ''.
DROP TABLE IF EXISTS INS_College;
CREATE TABLE INS_College (
  CollegeID        INTEGER PRIMARY KEY,
  CollegeCode      TEXT,
  CollegeName      TEXT NOT NULL,
  CollegeShortName TEXT NOT NULL,
  CollegeUrlName   TEXT,
  Address          TEXT NOT NULL,
  Phone            TEXT,
  Email            TEXT,
  Website          TEXT,
  Fees             INTEGER,
  CollegeTypeID    INTEGER,
  CityID           INTEGER
);
INSERT INTO INS_College VALUES (1, 'A101', 'Ambar College of Architecture', 'ACA Ahmedabad', 'ambar-architecture',
  '12 Lake Road, Navrang, Ahmedabad', '0795550101', 'info@aca.example.org', 'www.aca.example.org', 15000, 1, 1);
INSERT INTO INS_College VALUES (2, 'A102', 'Bhumi College of Architecture', 'BCA Rajkot', 'bhumi-architecture',
  '4 Station Road, Rajkot', '0281555020', 'office@bca.example.org', 'www.bca.example.org', 90000, 2, 2);
INSERT INTO INS_College VALUES (3, 'A103', 'Chandan Institute of Architecture', 'CIA Vadodara', 'chandan-architecture',
  '7 Garden Street, Vadodara', '0265555030', 'contact@cia.example.org', 'www.cia.example.org', 20000, 1, 3);
INSERT INTO INS_College VALUES (4, 'A104', 'Deep School of Architecture', 'DSA Ahmedabad', 'deep-architecture',
  '31 Ring Road, Satellite, Ahmedabad', '0795550404', 'admin@dsa.example.org', 'www.dsa.example.org', 85000, 2, 1);
INSERT INTO INS_College VALUES (5, 'A105', 'Eklavya School of Architecture', 'ESA Rajkot', 'eklavya-architecture',
  '9 College Lane, Rajkot', NULL, 'mail@esa.example.org', '', 70000, 2, 2);

DROP TABLE IF EXISTS INS_Branch;
CREATE TABLE INS_Branch (
  BranchID        INTEGER PRIMARY KEY,
  BranchShortName TEXT
);
INSERT INTO INS_Branch VALUES (1, 'B.Arch');
INSERT INTO INS_Branch VALUES (2, 'B.Plan');

-- One intake row per college; colleges 3 and 5 are B.Plan, the rest B.Arch.
-- Quirks: college 2 AllIndiaIntake 99999, college 4 MQIntake NULL (both show "--").
DROP TABLE IF EXISTS INS_Intake;
CREATE TABLE INS_Intake (
  CollegeID      INTEGER,
  BranchID       INTEGER,
  Intake         INTEGER,
  TotalIntake    INTEGER,
  Vacant         INTEGER,
  AllIndiaIntake INTEGER,
  MQIntake       INTEGER,
  StateIntake    INTEGER
);
-- (CollegeID, BranchID, Intake, TotalIntake, Vacant, AllIndia, MQ, State)
INSERT INTO INS_Intake VALUES (1, 1, 40, 40, 2, 6, 0, 34);
INSERT INTO INS_Intake VALUES (2, 1, 80, 80, 11, 99999, 12, 56);
INSERT INTO INS_Intake VALUES (3, 2, 30, 30, 0, 4, 0, 26);
INSERT INTO INS_Intake VALUES (4, 1, 60, 60, 7, 9, NULL, 42);
INSERT INTO INS_Intake VALUES (5, 2, 20, 20, 3, 3, 4, 13);

-- Closing ranks: CutoffID 1-5 are GB rows, 6-10 CBSE rows (CutoffID = CollegeID + 5).
-- 999999 shows as "Vac.", NULL as "--". Board must not be NULL.
DROP TABLE IF EXISTS INS_Cutoff;
CREATE TABLE INS_Cutoff (
  CutoffID        INTEGER PRIMARY KEY,
  CollegeID       INTEGER,
  Board           TEXT NOT NULL,
  OpenClosingRank INTEGER,
  SebcClosingRank INTEGER,
  SCClosingRank   INTEGER,
  STClosingRank   INTEGER,
  EBCClosingRank  INTEGER
);
-- (CutoffID, CollegeID, Board, Open, SEBC, SC, ST, EBC)
INSERT INTO INS_Cutoff VALUES (1, 1, 'GB', 1200, 2100, 3100, 4100, 1500);
INSERT INTO INS_Cutoff VALUES (2, 2, 'GB', 3400, 4600, 6200, NULL, 3900);
INSERT INTO INS_Cutoff VALUES (3, 3, 'GB', 5600, 7200, 8300, 9400, 6100);
INSERT INTO INS_Cutoff VALUES (4, 4, 'GB', 999999, 10500, 12800, 15600, 8700);
INSERT INTO INS_Cutoff VALUES (5, 5, 'GB', 9000, 11200, 13900, 17400, 9800);
INSERT INTO INS_Cutoff VALUES (6, 1, 'CBSE', 800, 1600, 2400, 3300, 1100);
INSERT INTO INS_Cutoff VALUES (7, 2, 'CBSE', 2500, 3700, 5100, 6900, 2900);
INSERT INTO INS_Cutoff VALUES (8, 3, 'CBSE', 4100, 5800, 7400, 8600, 4700);
INSERT INTO INS_Cutoff VALUES (9, 4, 'CBSE', 6300, 8100, 10200, 12500, 7000);
INSERT INTO INS_Cutoff VALUES (10, 5, 'CBSE', 8800, 9900, 14300, 18700, NULL);

-- City values must match LOC_City.CityName.
DROP TABLE IF EXISTS BankBranch;
CREATE TABLE BankBranch (
  BankBranchName TEXT NOT NULL,
  Address        TEXT NOT NULL,
  City           TEXT
);
INSERT INTO BankBranch VALUES ('Sample Bank, Navrang Branch', '5 Market Road, Navrang, Ahmedabad', 'Ahmedabad');
INSERT INTO BankBranch VALUES ('Sample Bank, Satellite Branch', '18 Ring Road, Satellite, Ahmedabad', 'Ahmedabad');
INSERT INTO BankBranch VALUES ('Sample Bank, Station Branch', '2 Station Road, Rajkot', 'Rajkot');
INSERT INTO BankBranch VALUES ('Sample Bank, Garden Branch', '11 Garden Street, Vadodara', 'Vadodara');

-- CollegeID 0 means the centre is not a college.
DROP TABLE IF EXISTS HelpCenter;
CREATE TABLE HelpCenter (
  HelpCenterName TEXT NOT NULL,
  Address        TEXT NOT NULL,
  City           TEXT,
  CollegeID      INTEGER
);
INSERT INTO HelpCenter VALUES ('Central Admission Help Desk', '1 Civic Centre, Ahmedabad', 'Ahmedabad', 0);
INSERT INTO HelpCenter VALUES ('ACA Ahmedabad Help Centre', '12 Lake Road, Navrang, Ahmedabad', 'Ahmedabad', 1);
INSERT INTO HelpCenter VALUES ('BCA Rajkot Help Centre', '4 Station Road, Rajkot', 'Rajkot', 2);

-- Pages for CommonHTML, looked up by exact HTMLName.
DROP TABLE IF EXISTS MST_HTML;
CREATE TABLE MST_HTML (
  HTMLName  TEXT,
  HTMLValue TEXT
);
INSERT INTO MST_HTML VALUES ('keydates', '<h3>Key Dates</h3><p>Registration opens 1 May. Merit list on 20 June.</p>');
INSERT INTO MST_HTML VALUES ('nata', '<h3>NATA</h3><p>The aptitude test is held twice a year.</p>');
INSERT INTO MST_HTML VALUES ('coa', '<h3>COA</h3><p>The council approves every architecture course listed here.</p>');
INSERT INTO MST_HTML VALUES ('nitspacutoff', '<h3>NIT SPA Cut Off</h3><p>Closing ranks of national institutes.</p>');

DROP TABLE IF EXISTS Scholarship;
CREATE TABLE Scholarship (
  ScholarshipName TEXT
);
INSERT INTO Scholarship VALUES ('<h3>Scholarship</h3><p>Merit and means based scholarships are available.</p>');

DROP TABLE IF EXISTS MST_Disclaimer;
CREATE TABLE MST_Disclaimer (
  DisclaimerText TEXT
);
INSERT INTO MST_Disclaimer VALUES ('<h3>Disclaimer</h3><p>This data is for guidance only. Check with the admission committee.</p>');

-- AppName, ScreenName, Title and SubTitle must not be NULL.
DROP TABLE IF EXISTS MST_AppTitle;
CREATE TABLE MST_AppTitle (
  AppTitleID INTEGER PRIMARY KEY,
  AppName    TEXT NOT NULL,
  ScreenName TEXT NOT NULL,
  Title      TEXT NOT NULL,
  SubTitle   TEXT NOT NULL,
  Remarks    TEXT
);
INSERT INTO MST_AppTitle VALUES (1, 'Architecture-2015', 'Cutoff Result', 'Cutoff Result', 'Closing ranks of last year', NULL);
INSERT INTO MST_AppTitle VALUES (2, 'Architecture-2015', 'Colleges', 'All Colleges', 'Government and self finance colleges', NULL);

DROP TABLE IF EXISTS MST_AppVersion;
CREATE TABLE MST_AppVersion (
  AppVersionID INTEGER PRIMARY KEY,
  AppVersion   INTEGER
);
INSERT INTO MST_AppVersion VALUES (1, 21);

-- Not read by any screen; Update_Database empties them.
DROP TABLE IF EXISTS MST_University;
CREATE TABLE MST_University (
  UniversityID   INTEGER PRIMARY KEY,
  UniversityName TEXT
);
INSERT INTO MST_University VALUES (1, 'State Technical University');
INSERT INTO MST_University VALUES (2, 'Western Design University');

DROP TABLE IF EXISTS MST_Website;
CREATE TABLE MST_Website (
  WebsiteID   INTEGER PRIMARY KEY,
  WebsiteName TEXT,
  WebsiteURL  TEXT
);
INSERT INTO MST_Website VALUES (1, 'Admission Committee', 'http://admissions.example.org');
INSERT INTO MST_Website VALUES (2, 'Council of Architecture', 'http://council.example.org');

COMMIT;
